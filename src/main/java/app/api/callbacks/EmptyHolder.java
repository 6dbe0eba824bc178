package app.api.callbacks;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import app.di.module.NetworkModule;
import io.reactivex.SingleEmitter;

/**
 * Tells whether the server can be reached again after a request failed for want of a connection
 * (TrackVehiclePresenter runs it in the background and retries on true).
 */
public class EmptyHolder {

    public void loadFences(SingleEmitter<Boolean> emitter) {
        boolean reachable;
        try (Socket socket = new Socket()) {
            URL url = new URL(NetworkModule.baseUrl());
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), 3000);
            reachable = true;
        } catch (IOException e) {
            reachable = false;
        }
        emitter.onSuccess(reachable);
    }
}
