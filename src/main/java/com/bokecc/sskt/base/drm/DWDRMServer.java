/*
 * Runs a small HTTP server on the loopback interface, on a port the system picks, and sends every
 * request to one RangedStreamHandler. start binds the socket if needed, then starts two threads
 * that run serveLoop on the same socket and share the running flag. Each pass of the loop accepts
 * one connection, handles one request on it and closes it. stop clears the flag and closes the
 * socket, which wakes any accept that is blocked. getPort is only meaningful after start has bound
 * the socket.
 */
package com.bokecc.sskt.base.drm;

import android.util.Log;

import cache.http.ProtocolInterceptor;
import cache.http.RangedStreamHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import lombok.SneakyThrows;

import org.apache.http.HttpException;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;

public class DWDRMServer {
    /**
     * Whether the server loops keep accepting connections
     */
    public volatile boolean running = false;

    public BasicHttpProcessor processor = null;
    public BasicHttpContext httpContext = null;
    public HttpService httpService = null;
    public HttpRequestHandlerRegistry handlerRegistry = null;
    public RangedStreamHandler requestHandler;
    public ServerSocket serverSocket;
    public int port;

    /**
     * Construction
     */
    public DWDRMServer() {

        // One context object is shared by both serving threads for every request.
        httpContext = new BasicHttpContext();

        // Set up the HTTP protocol processor
        processor = new BasicHttpProcessor();
        processor.addInterceptor(new ProtocolInterceptor());

        // Set up the HTTP service
        httpService = new HttpService(processor, new DefaultConnectionReuseStrategy(),
                new DefaultHttpResponseFactory());

        // Reg request handlers
        handlerRegistry = new HttpRequestHandlerRegistry();

        // Reg RangedStreamHandler for all requests
        requestHandler = new RangedStreamHandler();
        // The "*" pattern matches any request URI, so this handler serves everything.
        handlerRegistry.register("*", requestHandler);

        httpService.setHandlerResolver(handlerRegistry);
    }

    /**
     * Serves one connection per pass until stopped, then closes the server socket
     */
    private void serveLoop() {
        // Server loop
        while (true) {
            Socket socket = null;
            try {
                // The flag is checked before each accept. After stop closes the socket, a blocked
                // accept throws, the inner catch logs it, and the next pass exits here.
                if (!running) {
                    // Close server socket
                    Log.i("DWDRMServer", "close.");
                    this.serverSocket.close();
                    break;
                }
                // Each pass uses a new connection object, and the finally block below closes it,
                // so no connection is reused across passes.
                DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
                try {
                    // Set up HTTP connection
                    socket = this.serverSocket.accept();
                    conn.bind(socket, new BasicHttpParams());
                    // Handle the request on this thread
                    this.httpService.handleRequest(conn, this.httpContext);
                } catch (IllegalStateException e2) {
                    Log.i("http error", e2 + "");
                } catch (IOException e) {
                    Log.i("http error", e.getMessage() + "");
                } catch (HttpException e) {
                    Log.e("HTTP Error", e.getMessage(), e);
                } finally {
                    // The socket and connection are closed even when handling fails, so a bad
                    // request does not leak a socket.
                    try {
                        if (socket != null)
                            socket.close();
                    } catch (Exception e) {
                        Log.e("socket error", e.getMessage() + "");
                    }
                    try {
                        conn.shutdown();
                    } catch (Exception e) {
                        Log.e("Server Connetion error", e.getMessage() + "");
                    }
                }
            } catch (SocketException e) {
                Log.e("DWDRMServer error", e.getMessage() + "");
                break;
            } catch (IOException e) {
                Log.e("DWDRMServer error", e.getMessage() + "");
                break;
            }
        }
        // However the loop ends, the server is marked stopped, so the other serving thread exits
        // at its next check.
        running = false;
    }

    public void reset() {
        // Sets the handler's closed flag back to false. How the flag is used is defined in
        // RangedStreamHandler.
        requestHandler.closed = false;
    }

    /**
     * Disconnect the current stream on a background thread
     */

    public void disconnectCurrentStream() {
        // close runs on its own thread, so the caller returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestHandler.close();
            }
        }).start();
    }

    public int getPort() {
        return port;
    }

    /**
     * Start the HTTP service
     */
    @SneakyThrows
    public void start() {

        // The flag is set before the threads start, so their first check does not exit at once.
        running = true;
        // Set up the socket
        if (serverSocket == null || serverSocket.isClosed()) {
            try {
                serverSocket = new ServerSocket();
                serverSocket.setReuseAddress(true);
                // Port 0 lets the system choose a free port, which is read back on the next line;
                // binding to loopback keeps the server local to the device.
                serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                port = serverSocket.getLocalPort();
            } catch (IOException e) {
                Log.i("DWDRMServer error", e.getMessage() + " BP: " + port);
                // @SneakyThrows lets this checked IOException escape without a throws clause.
                throw e;
            }
        }
        Log.i("DWDRMServer", "server start. port: " + port);
        // Set up the processing thread
        new Thread(new Runnable() {
            public void run() {
                serveLoop();
            }
        }).start();
        // A second loop on the same socket lets two connections be served at the same time; each
        // accepted socket goes to only one thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                serveLoop();
            }
        }).start();

    }

    /**
     * Stop the HTTP service
     */
    public void stop() {
        // The flag is cleared before the socket is closed, so the loop that wakes from accept sees
        // that it should stop.
        running = false;
        ServerSocket s = serverSocket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.e("DWDRMServer error", e.getMessage() + "");
            }
        }
    }

    public void setRequestRetryCount(int count) {
        // Values below -1 are ignored and leave the current count in place.
        if (count >= -1)
            requestHandler.maxRetries = count;
    }

}
