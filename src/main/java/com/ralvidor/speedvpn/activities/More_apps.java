/*
 * Lists the apps held in SplashActivity.appList in a vertical RecyclerView, reading the shared
 * static list instead of making its own request. A null or empty list shows the "no data" view
 * instead. MainActivity.isAdShown is set true in onCreate and reset in onDestroy, so it covers the
 * whole lifetime of this screen. An analytics event is logged on each creation.
 */
package com.ralvidor.speedvpn.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppListAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

public class More_apps extends AppCompatActivity {

    public FirebaseAnalytics analytics;

    public RecyclerView recyclerView;
    public TextView noDataView;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_act);
        MainActivity.isAdShown = true;

        noDataView = (TextView) findViewById(R.id.nodata);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {


                finish();

            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        AppListAdapter adapter;


        // SplashActivity clears this static list before its own request, so it is empty here
        // unless something has filled it since.
        List<AppList.DATum> appsList = SplashActivity.appList;

        if (appsList == null || appsList.isEmpty()) {

            noDataView.setVisibility(View.VISIBLE);

        } else {
            noDataView.setVisibility(View.GONE);

            // Shuffles the shared list in place, so the order changes on each opening. Every other
            // holder of SplashActivity.appList also sees the new order. The adapter receives the
            // same list object, not a copy.
            Collections.shuffle(SplashActivity.appList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AppListAdapter(this, SplashActivity.appList);
            recyclerView.setAdapter(adapter);


        }


        analytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();

        analytics.logEvent("Freevpn_MOREAPPS", params);

    }


    @Override

    public void onDestroy() {
        super.onDestroy();

        MainActivity.isAdShown = false;
    }
}
