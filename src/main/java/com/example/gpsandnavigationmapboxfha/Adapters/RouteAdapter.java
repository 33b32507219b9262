/*
 * Feeds saved routes to a RecyclerView, one row per MyRouteModel, filling six text views with
 * labelled values read from the model. Each row's delete icon removes that route through
 * MyDatabaseManager and then reports the row's position to the InterfaceRoutes listener. A tap
 * anywhere else on the row reports the position through the same callback. The adapter never adds
 * or removes elements itself; its rows change only when the caller edits the shared list or passes
 * a new one to setData.
 */
package com.example.gpsandnavigationmapboxfha.Adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceRoutes;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;

import java.util.ArrayList;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, not a copy, so
     * the caller and the adapter see the same elements.
     */
    private ArrayList<MyRouteModel> allRoutes = new ArrayList<>(); //array of all routes
    public final String TAG = RouteAdapter.class.getSimpleName();
    private InterfaceRoutes interfaceRoutes;
    private Context context;
    private Activity activity;


    public RouteAdapter(Context context, Activity activity, ArrayList<MyRouteModel> allRoutes, InterfaceRoutes interfaceroute) {
        this.context = context;
        this.activity = activity;
        this.allRoutes = allRoutes;
        this.interfaceRoutes = interfaceroute;
    }

    @Override
    public RouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //instantiate the view with the  inflater
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_routes, parent, false);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new RouteHolder(view);

    }

    @Override
    public void onBindViewHolder(RouteHolder holder, int position) {
        //setting the data from the routes

        if (position >= 0 && position < allRoutes.size()) {
            if (allRoutes != null && allRoutes.get(position) != null) {
                //Attempt To Log the object
                Log.e(TAG, "onBindViewHolder: " + allRoutes.get(position).getAllData());
                holder.tvName.setText(allRoutes.get(position).getName() + "");
                // Each value is appended with Java's default string conversion, so no unit,
                // rounding or formatting is added here, and a null object value shows as the word
                // null.
                holder.tvDistance.setText("Distance: " + allRoutes.get(position).getDistance());
                holder.tvMaxSpeed.setText("Max Speed: " + allRoutes.get(position).getMaxSpeed());
                holder.tvTotalTime.setText("Total Time: " + allRoutes.get(position).getmTotalTime());
                holder.tvSavedTime.setText("Saved Time: " + allRoutes.get(position).getSaveTime());
                holder.tvSavedDate.setText("Saved Date: " + allRoutes.get(position).getDate());
            }
        }
    }

    /**
     * Swaps in the new list reference and redraws every row. Passing null is allowed because
     * getItemCount then reports 0.
     */
    public  void setData(ArrayList<MyRouteModel> newRoutes) {
        allRoutes = newRoutes;
        // notifyDataSetChanged rebinds every visible row without item animations, since the
        // adapter cannot tell which positions changed.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // Covers both a null list and an empty one: null gives 0, an empty list gives 0, and a
        // list of three routes gives 3.
        if (allRoutes != null && allRoutes.size() != 0) {
            count = allRoutes.size();
        }

        return count;
    }

    /**
     * An inner, non-static class, so its click listeners read the adapter's current allRoutes,
     * context and interfaceRoutes at click time.
     */
    class RouteHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDistance;
        public TextView tvMaxSpeed;
        public TextView tvTotalTime;
        public TextView tvSavedTime;
        public TextView tvSavedDate;
        ImageView ivDeleteRoute;

        RouteHolder(View itemView) {
            super(itemView);
            //get the views of the item
            tvName = itemView.findViewById(R.id.tv_itemName);
            tvDistance = itemView.findViewById(R.id.tv_itemDistance);
            tvMaxSpeed = itemView.findViewById(R.id.tv_itemMaxSpeed);
            tvTotalTime = itemView.findViewById(R.id.tv_itemTotalTime);
            tvSavedDate = itemView.findViewById(R.id.tv_itemDate);
            tvSavedTime = itemView.findViewById(R.id.tv_itemTime);
            ivDeleteRoute = itemView.findViewById(R.id.ivDeleteRoute);

            ivDeleteRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, or after notifyDataSetChanged until the next layout. The
                    // range check below rejects that, along with any index past a list that has
                    // shrunk.
                    int adapterPosition = getAdapterPosition();  //get the Adapter position of the object

                    //If the adapter position is valid and the route is not null
                    if (adapterPosition >= 0 && adapterPosition < allRoutes.size()) {
                        if (allRoutes.get(adapterPosition) != null) {
                            MyDatabaseManager myDatabaseManager= new MyDatabaseManager(context);
                            // The route is deleted from storage first. The listener then gets only
                            // the position, the same argument a plain row tap sends, so the call
                            // alone does not tell it which action happened.
                            myDatabaseManager.deleteRoute(allRoutes.get(adapterPosition));
                            //Call the updateOnClickData method in the interfaceRoutes and pass the adapter position
                            interfaceRoutes.updateOnClickData(getAdapterPosition());
                        }
                    }

                }
            });

            //if the item is pressed, notify the listener with its position
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interfaceRoutes.updateOnClickData(getAdapterPosition());
                }
            });
        }
    }
}
