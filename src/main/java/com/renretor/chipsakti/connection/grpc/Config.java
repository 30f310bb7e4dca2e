/*
 * Holds the default server, socket and image addresses, and turns stored image paths into full
 * URLs.
 */
package com.renretor.chipsakti.connection.grpc;

public class Config {
    public static String ipAddress = "api.example";
    public static String port = "443";

    public static String SOCKET_ADDRESS = "https://socket.example";
    public static String SOCKET_PATH = "/main/socket.io/";

    public static String IMAGE_PATH = "https://images.example/";

    public static String getImageUrl(String url) {
        String result = "";

        if (url != null) {
            // Absolute http or https URLs pass through unchanged. A relative path such as a.png
            // becomes IMAGE_PATH followed by a.png, and null gives an empty string.
            result = (url.startsWith("https://") || url.startsWith("http://")) ? url : IMAGE_PATH + url;
        }

        return result;
    }
}
