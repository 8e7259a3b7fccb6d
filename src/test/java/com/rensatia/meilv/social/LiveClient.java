package com.rensatia.meilv.social;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensatia.meilv.net.tools.HttpRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Another phone in a live room: a plain socket to the room (as the app opens it) that keeps what it receives. */
final class LiveClient extends WebSocketListener {
    final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final WebSocket socket;
    private volatile boolean open;

    LiveClient(int roomId, int userId) {
        socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(HttpRequest.SOCKETURL + "roomId=" + roomId + "&userId=" + userId).build(), this);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        open = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(JsonParser.parseString(text).getAsJsonObject());
    }

    boolean isOpen() {
        return open;
    }

    void send(String json) {
        socket.send(json);
    }

    void close() {
        socket.close(1000, null);
    }

    /** Whether a message of that type arrived whose "key" holds that text. */
    boolean got(int type, String key, String text) {
        for (JsonObject o : received) {
            if (o.get("type").getAsInt() == type && o.has(key) && text.equals(o.get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }
}
