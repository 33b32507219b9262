/*
 * Lists saved searches under the "Favourite" key in a vertical RecyclerView. When its view is
 * created it inflates the layout into the view field, creates a FavsSavedAdapter with that key,
 * ActivityFavorite's static context and activity, and a callback, then attaches it through a
 * LinearLayoutManager. The callback runs after a deletion and refreshes the list.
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

public class FavoriteFragment extends Fragment {
    final String TAG = FavoriteFragment.class.getSimpleName();

    View view;
    RecyclerView recyclerView;
    TextView tvDatanotFound;
    FavsSavedAdapter favsSavedAdapter;
    public FavoriteFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = view.findViewById(R.id.rvFavorite);
        // ActivityFavorite.context and activity are read here, so they must be set before this
        // fragment's view is created.
        favsSavedAdapter = new FavsSavedAdapter("Favourite", ActivityFavorite.context, ActivityFavorite.activity, new InterfaceSearches() {
            @Override
            public void onDeleteSearch() {
                // Reloads with the same "Favourite" key, then notifyDataSetChanged rebinds every
                // visible row, since no specific positions are reported.
                favsSavedAdapter.setData("Favourite");
                favsSavedAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityFavorite.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(favsSavedAdapter);
        return view;
    }

}
