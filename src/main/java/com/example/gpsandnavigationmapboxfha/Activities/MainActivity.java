/*
 * Main screen with two buttons: this activity is their shared click listener and starts either the
 * saved places screen or the route history screen.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gpsandnavigationmapboxfha.R;

/**
 * Main screen, opened from the splash start button: the way to the saved places and the route
 * history.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_saved_places).setOnClickListener(this);
        findViewById(R.id.btn_route_history).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view id decides which screen is started; a click from any other view falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_saved_places:
                startActivity(new Intent(getApplicationContext(), ActivityFavorite.class));
                break;
            case R.id.btn_route_history:
                startActivity(new Intent(getApplicationContext(), ActivityRouteHistory.class));
                break;
        }
    }
}
