/*
 * Retrofit callback that appends apps from a fetched AppList to SplashActivity's static appList,
 * skipping the entry whose package name matches the running app. Entries are added only for an
 * HTTP 200 with a non-null body and a non-empty data list; any other response, or a failure,
 * leaves the list unchanged.
 */
package app.ads2;

import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.activities.SplashActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppListCallback implements Callback<AppList> {

    public final SplashActivity activity;

    public AppListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppList> call, Response<AppList> response) {

        if (response.code() == 200) {




            AppList appListBody = response.body();




            if (appListBody != null) {
                List<AppList.DATum> apps = appListBody.getDATA();

                // This check guards the do-while, which reads index 0 before testing the bound.
                if (!apps.isEmpty()) {

                    // Keep every listed app except this one.
                    int i = 0;
                    do {
                        if (!apps.get(i).getPackageName().equals(activity.getPackageName())) {
                            SplashActivity.appList.add(apps.get(i));
                        }
                        i++;
                    } while (i < apps.size());


                }

            }

        }
    }

    @Override
    public void onFailure(Call<AppList> call, Throwable t) {
        call.cancel();
    }





}
