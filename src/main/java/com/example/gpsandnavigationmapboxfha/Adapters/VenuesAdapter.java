/*
 * Shows a list of Venue objects as RecyclerView rows, each with the venue name and its distance,
 * taken from the venue's location, followed by " m". A tap on a row hands the row position and the
 * Venue at that position to the InterfaceVenues listener. The constructor stores the caller's own
 * list reference without copying it, and no method here replaces or edits that list.
 */
package com.example.gpsandnavigationmapboxfha.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceVenues;
import com.example.gpsandnavigationmapboxfha.R;

import java.util.ArrayList;

public class VenuesAdapter extends RecyclerView.Adapter<VenuesAdapter.VenueHolder> {
    ArrayList<Venue> arrayListVenues = new ArrayList<>(); //array of all venues
    Context context;
    Activity activity;
    InterfaceVenues interfaceVenues;


    public VenuesAdapter(ArrayList<Venue> arrayListVenues, Context context, Activity activity, InterfaceVenues interfaceVenues) {
        this.arrayListVenues = arrayListVenues;
        this.context = context;
        this.activity = activity;
        this.interfaceVenues = interfaceVenues;

    }

    @Override
    public VenueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //instantiate the view with the  inflater
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_venues, parent, false);
        return new VenueHolder(view);

    }

    @Override
    public void onBindViewHolder(VenueHolder holder, int position) {
        //setting the data from the venues

        if (position >= 0 && position < arrayListVenues.size()) {
            // The name is set only for a non-null element; for a null element the recycled holder
            // keeps whatever name it showed before.
            if (arrayListVenues != null && arrayListVenues.get(position) != null) {
                holder.tvName.setText(arrayListVenues.get(position).getName());
            }
        }
        // The service gives the distance in metres, so a distance of 350 shows as "350 m".
        holder.tvDistance.setText(arrayListVenues.get(position).getLocation().getDistance() + " m");
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0 rows, so onBindViewHolder is not called for
        // either.
        int count = 0;
        if (arrayListVenues != null && arrayListVenues.size() != 0) {

            count = arrayListVenues.size();
        }
        return count;
    }

    /**
     * Inner, non-static class, so the click listener reads the adapter's arrayListVenues at click
     * time.
     */
    class VenueHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDistance;

        VenueHolder(View itemView) {
            super(itemView);
            //get the views of the item
            tvName = itemView.findViewById(R.id.tvVenue);
            tvDistance = itemView.findViewById(R.id.tvTimeVenue);

            //if the item is pressed, notify the listener with the venue
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) comes back while the row is detached or an adapter update
                    // is pending; skipping it keeps get(-1) from throwing.
                    if (position != RecyclerView.NO_POSITION) {
                        interfaceVenues.onClickVenues(position, arrayListVenues.get(position));
                    }
                }
            });
        }
    }
}
