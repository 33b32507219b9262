/*
 * Shows a row of nearby-place category icons and reports which one was tapped. Each
 * NearByModel_Internal supplies a drawable resource id for its icon. A click on a row passes that
 * row's adapter position to NearByPlacesInterface.NearByPlacesOnClick, and the receiver decides
 * what to do.
 */
package com.example.gpsandnavigationmapboxfha.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Interfaces.NearByPlacesInterface;
import com.example.gpsandnavigationmapboxfha.Model.NearByModel_Internal;
import com.example.gpsandnavigationmapboxfha.R;

import java.util.ArrayList;

public class NearByPlacesAdapter extends RecyclerView.Adapter<NearByPlacesAdapter.NearByholder> {
    ArrayList<NearByModel_Internal> arrayList = new ArrayList<>();
    ArrayList<Venue> arrayListVenues = new ArrayList<>();
    Context context;
    Activity activity;
    NearByPlacesInterface nearInterface;
    VenuesAdapter venuesAdapter;
    private Dialog dialogVenues;


    /**
     * Keeps the caller's list references, not copies, so later changes to those lists show up once
     * the caller notifies the adapter.
     */
    public NearByPlacesAdapter(ArrayList<NearByModel_Internal> array, Context context, Activity activity,
                               ArrayList<Venue> arrayListVenues, NearByPlacesInterface interfaceNear) {
        this.arrayList = array;
        this.context = context;
        this.arrayListVenues = arrayListVenues;
        this.activity = activity;
        this.nearInterface = interfaceNear;
    }

    @NonNull
    @Override
    public NearByholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearbyplaces, parent, false);
        return new NearByholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearByholder holder, int position) {
        // getImageId must return a valid drawable resource id; position is not bounds-checked
        // here.
        holder.ivIcon.setImageResource(arrayList.get(position).getImageId());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        if (arrayList != null && arrayList.size() != 0) return arrayList.size();
        else return 0;
    }


    class NearByholder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        NearByholder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            // The position is read at click time and handed over unchecked. It can be
            // RecyclerView.NO_POSITION (-1) while the item is being removed or a rebind is
            // pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* returning the position*/
                    nearInterface.NearByPlacesOnClick(getAdapterPosition());
                }
            });
        }
    }


}
