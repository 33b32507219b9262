/*
 * Shows entries for the "Journey" key in a vertical RecyclerView, with fields kept private, unlike
 * its sibling fragments. onCreateView inflates fragment_journey, wires a FavsSavedAdapter built
 * from ActivityFavorite's static context and activity, and returns the inflated view. After a
 * deletion the adapter's callback reloads "Journey" data and calls notifyDataSetChanged.
 */
package com.example.gpsandnavigationmapboxfha.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Activities.ActivityFavorite;
import com.example.gpsandnavigationmapboxfha.Adapters.FavsSavedAdapter;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceSearches;
import com.example.gpsandnavigationmapboxfha.R;

public class JourneyFragment extends Fragment {
    final String TAG = HomeFragment.class.getSimpleName();
    private View view;
    private RecyclerView recyclerView;
    private FavsSavedAdapter favsSavedAdapter;
    public JourneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_journey, container, false);
        recyclerView = view.findViewById(R.id.rvJourney);
        // The anonymous callback captures this fragment and reads favsSavedAdapter only when
        // invoked, by which time the field holds this adapter.
        favsSavedAdapter = new FavsSavedAdapter("Journey", ActivityFavorite.context, ActivityFavorite.activity, new InterfaceSearches() {
            @Override
            public void onDeleteSearch() {
                // Passing any other key here would switch the tab to a different category after
                // the first deletion.
                favsSavedAdapter.setData("Journey");
                favsSavedAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityFavorite.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(favsSavedAdapter);
        return view;
    }

}
