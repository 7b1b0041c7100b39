package com.ralvidor.speedvpn.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralvidor.speedvpn.models.Server;

import java.util.List;

/** The stored server list. Every method blocks: call it off the main thread. */
@Dao
public interface ServersDao {

    @Query("SELECT * FROM servers ORDER BY id")
    List<Server> getServers();

    @Query("SELECT * FROM servers WHERE id = :id")
    Server getServer(int id);

    /** The server with the fewest connected devices. */
    @Query("SELECT * FROM servers ORDER BY connected_devices ASC, id ASC LIMIT 1")
    Server getBestServer();

    @Query("SELECT * FROM servers ORDER BY RANDOM() LIMIT 1")
    Server getRandomServer();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertServers(List<Server> servers);

    @Query("DELETE FROM servers")
    void deleteServers();
}
