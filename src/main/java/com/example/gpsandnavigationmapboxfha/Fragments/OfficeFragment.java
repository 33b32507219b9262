/*
 * Fills the "Office" tab: onCreateView inflates fragment_office, creates a FavsSavedAdapter for
 * the "Office" key with ActivityFavorite's static context and activity, and attaches it to the
 * RecyclerView with a vertical LinearLayoutManager. The adapter calls back after a deletion, and
 * the callback reloads "Office" data and then notifies the RecyclerView so every row is rebound.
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

public class OfficeFragment extends Fragment {
    final String TAG = HomeFragment.class.getSimpleName();
    View view;
    RecyclerView recyclerView;
    FavsSavedAdapter favsSavedAdapter;
    public OfficeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_office, container, false);
        recyclerView = view.findViewById(R.id.rvOffice);
        // Both static fields of ActivityFavorite must already hold values when this runs, since
        // the adapter and the layout manager receive them directly.
        favsSavedAdapter = new FavsSavedAdapter("Office", ActivityFavorite.context, ActivityFavorite.activity,new InterfaceSearches() {
            @Override
            public void onDeleteSearch() {
                favsSavedAdapter.setData("Office");
                favsSavedAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityFavorite.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(favsSavedAdapter);
        // The returned view becomes this fragment's root view.
        return view;
    }

}
