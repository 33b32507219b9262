/*
 * Lists the saved routes from MyDatabaseManager in a vertical RecyclerView. onCreate loads every
 * route once and hands the list to RouteAdapter. Through InterfaceRoutes the adapter calls back
 * into this activity, and the callback reloads all routes from the database, gives the new list to
 * the adapter, redraws it and shows a short toast.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Adapters.RouteAdapter;
import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceRoutes;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;

import java.util.ArrayList;

public class ActivityRouteHistory extends AppCompatActivity {

    Context context;
    Activity activity;
    MyDatabaseManager myDatabaseManager;
    RouteAdapter routeAdapter;
    ArrayList<MyRouteModel> allRoutes = new ArrayList<>();

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_history);

        context = getApplicationContext();
        activity = this;

        recyclerView = findViewById(R.id.rv_RouteHistory);

        myDatabaseManager = new MyDatabaseManager(context);
        // This is the only load at start-up; later changes show up only after the adapter triggers
        // the callback below.
        allRoutes = myDatabaseManager.getAllRoutes();

        routeAdapter = new RouteAdapter(getApplicationContext(), this, allRoutes, new InterfaceRoutes() {
            @Override
            public void updateOnClickData(int pos) {
                // Re-reads every route instead of changing one position. setData must come before
                // notifyDataSetChanged so that all rows are redrawn from the new list.
                allRoutes = myDatabaseManager.getAllRoutes();
                routeAdapter.setData(allRoutes);
                routeAdapter.notifyDataSetChanged();
                Toast.makeText(context, "List Updated", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(routeAdapter);
    }

}
