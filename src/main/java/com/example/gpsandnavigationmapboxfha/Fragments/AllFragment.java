/*
 * Shows the "All" list of saved searches in a vertical RecyclerView. onCreateView inflates the
 * layout, builds a FavsSavedAdapter keyed by "All" with ActivityFavorite's static context and
 * activity, and gives it a deletion callback. On each deletion the callback reloads the adapter
 * with the same key and redraws the whole list.
 */
package com.example.gpsandnavigationmapboxfha.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Activities.ActivityFavorite;
import com.example.gpsandnavigationmapboxfha.Adapters.FavsSavedAdapter;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceSearches;
import com.example.gpsandnavigationmapboxfha.R;

public class AllFragment extends Fragment {

    final String TAG = AllFragment.class.getSimpleName();

    View view;
    RecyclerView recyclerView;
    TextView tvNoData;
    FavsSavedAdapter favsSavedAdapter;

    public AllFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout is held in a local variable, so the view field stays null.
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        recyclerView = view.findViewById(R.id.rvAll);
        // The callback reads the favsSavedAdapter field only when invoked, and the field is
        // assigned as soon as this constructor returns, before any deletion can fire.
        favsSavedAdapter = new FavsSavedAdapter("All", ActivityFavorite.context, ActivityFavorite.activity, new InterfaceSearches() {
            @Override
            public void onDeleteSearch() {
                // The key must match the constructor's "All" so the reload shows the same
                // category.
                favsSavedAdapter.setData("All");
                favsSavedAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityFavorite.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(favsSavedAdapter);
        return view;
    }

}
