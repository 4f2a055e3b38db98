// Stand-in for Espressif's ESPTouch library, which hands a device the phone's Wi-Fi name and
// password over the air; the device is not rebuilt. This one sends them in one UDP datagram
// ("ssid\nbssid\npassword") to a device waiting for provisioning on this machine (port 7001) and
// takes each answer (the device's MAC, 12 hex digits) as a device found. With no device there,
// it reports none found after the wait, as the library does.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    static final int DEVICE_PORT = 7001;
    static final int WAIT_MS = 10000;

    private final String ssid;
    private final String bssid;
    private final String password;
    private IEsptouchListener listener;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean broadcast, Context context) {
        ssid = apSsid;
        bssid = apBssid;
        password = apPassword;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] data = (ssid + "\n" + bssid + "\n" + password).getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), DEVICE_PORT));
            long end = System.currentTimeMillis() + WAIT_MS;
            while (expectTaskResultCount <= 0 || results.size() < expectTaskResultCount) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                socket.setSoTimeout((int) left);
                DatagramPacket reply = new DatagramPacket(new byte[64], 64);
                socket.receive(reply);
                String mac = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8).trim();
                Result result = new Result(true, mac, reply.getAddress());
                results.add(result);
                if (listener != null) {
                    listener.onEsptouchResultAdded(result);
                }
            }
        } catch (IOException e) {
            // the wait ended (or no socket): what was found so far stands
        }
        if (results.isEmpty()) {
            results.add(new Result(false, null, null));
        }
        return results;
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, String bssid, InetAddress address) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
        }

        public boolean isSuc() {
            return suc;
        }

        public boolean isCancelled() {
            return false;
        }

        public String getBssid() {
            return bssid;
        }

        public InetAddress getInetAddress() {
            return address;
        }
    }
}
