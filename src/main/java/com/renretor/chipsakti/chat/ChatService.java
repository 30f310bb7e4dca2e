/*
 * Wraps a Socket.IO client for one chat topic. connect() builds a socket from the SOCKET_URL and
 * SOCKET_PATH preferences, falling back to Config, registers the lifecycle and topic listeners,
 * then connects. Every listener hops onto the UI thread through the activity before touching state
 * or callbacks. isConnected makes OnConnectListener.onConnect(true) fire once per connection until
 * disconnect() or a disconnect event clears it. Messages arrive and ACKs leave on the socket event
 * named by topicId, so disconnect() and sendACK() rely on connect() having set it.
 */
package com.renretor.chipsakti.chat;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.pref.MyPreference;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatService {
    private Socket mSocket;
    private String topicId;
    private Activity mActivity;
    private OnConnectListener onConnectListener;
    private OnReceiveListener onReceiveListener;

    private boolean isConnected;

    /**
     * Builds a socket from Config alone; connect() always replaces it before connecting, and if
     * the URI fails to parse mSocket stays null.
     */
    public ChatService(Activity activity) {
        try {
            IO.Options opts = new IO.Options();
            opts.path = Config.SOCKET_PATH;
            mSocket = IO.socket(Config.SOCKET_ADDRESS, opts);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mActivity = activity;
    }

    public void connect(String topicId){
        try {
            // An empty stored value means "use the default", e.g. SOCKET_URL saved as "" resolves
            // to Config.SOCKET_ADDRESS.
            String socketPath = MyPreference.getString(mActivity, "SOCKET_PATH").isEmpty() ?
                    Config.SOCKET_PATH : MyPreference.getString(mActivity, "SOCKET_PATH");
            String socketURL = MyPreference.getString(mActivity, "SOCKET_URL").isEmpty() ?
                    Config.SOCKET_ADDRESS : MyPreference.getString(mActivity, "SOCKET_URL");
            IO.Options opts = new IO.Options();
            opts.path = socketPath;
            mSocket = IO.socket(socketURL, opts);
        }catch (URISyntaxException e){
            e.printStackTrace();
            // On a bad URI no listeners are registered and topicId keeps its previous value; the
            // caller only learns of it through onConnect(false).
            if(onConnectListener != null) onConnectListener.onConnect(false);
            return;
        }
        this.topicId = topicId;
        // Incoming chat data is expected on an event whose name is the topic id itself.
        mSocket.on(topicId, onNewMessage);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        // Timeouts are reported through the same handler as connect errors, so both give
        // onConnect(false).
        mSocket.on("connect_timeout", onConnectError);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        // Listeners are registered before connecting so an immediate connect or error event is not
        // missed.
        mSocket.connect();
    }

    public void disconnect(){
        try{
            // Cleared first so the next connect event reports onConnect(true) again.
            isConnected = false;
            mSocket.disconnect();
            // off() needs the same listener instances passed to on(), which holds because they are
            // fields.
            mSocket.off(topicId, onNewMessage);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off("connect_timeout", onConnectError);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendACK(String message_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "ACK");
            // The message id travels under the key "topic"; the payload goes out on the topicId
            // event, not a separate ACK event.
            jsonObject.put("topic", message_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("ChatService", jsonObject.toString());
        mSocket.emit(topicId, jsonObject);
    }

    public interface OnConnectListener{
        public void onConnect(boolean isConnected);
    }

    public interface OnReceiveListener{
        public void onReceive(String message);
    }

    public void setOnReceiveListener(OnReceiveListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mActivity.runOnUiThread(() -> {
                // Repeated connect events, such as reconnects, are ignored until isConnected is
                // reset.
                if(!isConnected){
                    isConnected = true;
                    if(onConnectListener != null) onConnectListener.onConnect(true);
                    // A plain string is emitted on the topic event right after connecting.
                    mSocket.emit(topicId, "Test to connect");
                }
            });
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mActivity.runOnUiThread(() -> {
                // Resetting the flag lets a later reconnect notify the listener again.
                isConnected = false;
                Toast.makeText(mActivity.getApplicationContext(),
                        "Disconnect",
                        Toast.LENGTH_LONG).show();
            });
        }
    };

    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mActivity.runOnUiThread(() -> {
                Log.e("ChatService", "Error connecting " + Config.SOCKET_ADDRESS + Config.SOCKET_PATH);
                if(onConnectListener != null) onConnectListener.onConnect(false);
            });
        }
    };

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mActivity.runOnUiThread(() -> {
                // String payloads are dropped; any other first argument is cast to JSONObject and
                // passed on as its JSON text.
                if(!(args[0] instanceof String)) {
                    JSONObject data = (JSONObject) args[0];
                    if(onReceiveListener != null) onReceiveListener.onReceive(data.toString());
                }
            });
        }
    };
}
