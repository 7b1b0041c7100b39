/*
 * Keeps one Room database for the current application object: getInstance builds it lazily and
 * builds a new one whenever BaseApplication.getInstance() returns an application other than the
 * one the stored instance was built with.
 */
package com.ralvidor.speedvpn.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvidor.speedvpn.base.BaseApplication;
import com.ralvidor.speedvpn.models.Server;

/** The app's Room database: the server list. One instance per process, on the application. */
@Database(entities = {Server.class}, version = 1, exportSchema = false)
public abstract class ServersDatabase extends RoomDatabase {

    private static volatile ServersDatabase instance;
    private static volatile BaseApplication application;

    public abstract ServersDao serversDao();

    public static ServersDatabase getInstance() {
        BaseApplication app = BaseApplication.getInstance();
        // The outer check skips the lock once the database exists; the inner one keeps two threads
        // that both passed it from each building a database.
        if (instance == null || application != app) {
            synchronized (ServersDatabase.class) {
                if (instance == null || application != app) {
                    instance = Room.databaseBuilder(app, ServersDatabase.class, "servers.db").build();
                    application = app;
                }
            }
        }
        return instance;
    }
}
