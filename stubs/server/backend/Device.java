// Stand-in for the water purifier (a device, not rebuilt) and for its relay server, written from
// the app's callers (XwhAPI.udpsend, KyUnits, SL_FUN_01/02/03, A2018_Equipment, EquipmentInfo,
// OffLineRecharge, the ESPTouch stand-in). A started device keeps power and heat (in the backend's
// record, as the seed sets them), its temperature, TDS, filter days, lease end and clock, answers
// the command frames from that state and reports itself to the heartbeat service every 20 s.
// UDP on this machine: the relay on 8888 ("forward&<ip>&<port>&<FRAME>" to the device that
// registered ip:port), the device's own access point on 50007 (a bare FRAME; "forward&…" there is
// the relay too), ESPTouch provisioning on 7001. The phone reaches the access point and the
// provisioning of the Wi-Fi device started last. NB-IoT devices (an IMEI) answer the frames the
// backend forwards (Backend.nbDevice), without "320" and without encryption.
package backend;

import com.jalvezo.slcustomer.KyUnits;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HexFormat;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Device {
    static final int RELAY = 8888, AP = 50007, ESPTOUCH = 7001, TDS_IN = 210, TDS_OUT = 12;
    private static final Map<String, Device> running = new ConcurrentHashMap<>();
    private static volatile Device near;
    private static DatagramSocket[] sockets;
    private static ScheduledExecutorService beat;

    private final String mac, index;
    private final int remotePort;
    private volatile LocalDateTime expire; // the device's own copy of the lease end
    private volatile Duration clock = Duration.ZERO; // device clock less real time
    private volatile String ssid;

    private Device(String mac) {
        State.Device r = Backend.device(mac);
        if (r == null) throw new IllegalArgumentException("no such device " + mac);
        this.mac = mac;
        expire = r.leaseExpireDateTime;
        Random random = new Random();
        index = r.index != null ? r.index : String.format("%04X", random.nextInt(0xFFFF));
        remotePort = r.remotePort > 0 ? r.remotePort : 49152 + random.nextInt(16000);
    }

    /** Switches the device on (and the backend, the relay and the listeners, once); it is then in the phone's reach. */
    public static synchronized void start(String mac) {
        Backend.start();
        if (sockets == null) {
            if (System.getProperties().get("device.sockets") instanceof DatagramSocket[] old)
                for (DatagramSocket s : old) s.close(); // another class loader's copy gives way
            sockets = new DatagramSocket[]{listen(RELAY), listen(AP), listen(ESPTOUCH)};
            System.getProperties().put("device.sockets", sockets);
            beat = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "device heartbeat");
                t.setDaemon(true);
                return t;
            });
            beat.scheduleAtFixedRate(() -> running.values().forEach(Device::heartbeat), 20, 20, TimeUnit.SECONDS);
            Backend.nbDevice = (imei, frame) -> {
                Device d = running.get(imei.toUpperCase());
                return d == null || !d.nb() ? null : d.answer(frame);
            };
        }
        Device d = running.computeIfAbsent(mac.toUpperCase(), Device::new);
        if (!d.nb()) near = d;
        d.heartbeat();
    }

    /** The lease end the device keeps (as the app last wrote it), or null. */
    public static LocalDateTime expiry(String mac) {
        return running.get(mac.toUpperCase()).expire;
    }

    /** The Wi-Fi name the device was given by ESPTouch, or null. */
    public static String ssid(String mac) {
        return running.get(mac.toUpperCase()).ssid;
    }

    private boolean nb() {
        return mac.length() == 15;
    }

    private void heartbeat() {
        try {
            if (nb()) Backend.heartbeat(mac, null, null, 0, null);
            else Backend.heartbeat(mac, index, "127.0.0.1", remotePort, "127.0.0.1");
        } catch (RuntimeException e) {
            e.printStackTrace(); // the next beat tries again
        }
    }

    private static DatagramSocket listen(int port) {
        try {
            DatagramSocket s = new DatagramSocket(port, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> serve(s), "device udp " + port);
            t.setDaemon(true);
            t.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void serve(DatagramSocket s) {
        byte[] buf = new byte[2048];
        while (!s.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                s.receive(p);
                String in = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).trim(), out = null;
                Device d = near;
                if (s.getLocalPort() == ESPTOUCH && d != null) {
                    d.ssid = in.split("\n", 3)[0]; // ssid, bssid, password
                    out = d.mac.toLowerCase(); // as ESPTouch reports a BSSID
                } else if (in.startsWith("forward&")) {
                    out = forward(in.split("&", 4));
                } else if (s.getLocalPort() == AP && d != null) {
                    out = d.wifi(in);
                }
                if (out != null) {
                    byte[] b = out.getBytes(StandardCharsets.UTF_8);
                    s.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
                }
            } catch (IOException | RuntimeException e) {
                // closed, or a datagram that is no command: no answer
            }
        }
    }

    /** The relay: the frame goes to the device whose heartbeat registered ip:port. */
    private static String forward(String[] f) {
        for (Device d : running.values()) {
            State.Device r = Backend.device(d.mac);
            if (!d.nb() && f[1].equals(r.remoteIP) && f[2].equals(String.valueOf(r.remotePort))) return d.wifi(f[3]);
        }
        return null;
    }

    /** An encrypted frame (KyUnits) in, the encrypted reply out; a stale key index gets the current one. */
    private String wifi(String frame) {
        int n = frame.length();
        if (n < 81 || Integer.parseInt(frame.substring(8, 12), 16) != n
                || !md5(frame.substring(0, n - 32)).equalsIgnoreCase(frame.substring(n - 32)))
            return null;
        if (!frame.substring(13, 17).equalsIgnoreCase(index))
            return "KY&" + mac + "&127.0.0.1&" + remotePort + "&" + index;
        String keys = Backend.device(mac).encipherKeys, cmd = KyUnits.KyDecode(frame, index, keys);
        String reply = cmd.startsWith("320") ? answer(cmd.substring(3)) : null;
        return reply == null ? null : KyUnits.KyEncode("320" + reply, index, keys);
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One command frame (F1F1 fun len data sum 7E) to its reply frame, or null. */
    private String answer(String cmd) {
        if (!cmd.matches("([0-9A-Fa-f]{2}){6,}")) return null;
        int[] b = new int[cmd.length() / 2];
        int n = b.length, sum = 0;
        for (int i = 0; i < n; i++) b[i] = Integer.parseInt(cmd.substring(2 * i, 2 * i + 2), 16);
        for (int i = 2; i < n - 2; i++) sum += b[i];
        if (b[0] != 0xF1 || b[1] != 0xF1 || b[3] != n - 6 || (sum & 0xFF) != b[n - 2] || b[n - 1] != 0x7E)
            return null;
        State.Device r = Backend.device(mac);
        switch (b[2]) {
            case 0x01: // status
                return frame(0x01, status(r));
            case 0x02: // write: power, heat, clock, lease end; FF leaves a value as it is
                if (b[3] != 20) return null;
                if (b[7] != 0xFF) r.power = b[7];
                if (b[8] != 0xFF) r.heat = b[8];
                LocalDateTime t = time(b, 9);
                if (t != null) clock = Duration.between(State.now(), t);
                t = time(b, 15);
                if (t != null) expire = t;
                return frame(0x02, 20);
            case 0xF7: // info: D1-D3 (the MAC), model, hardware, software, production year and month
                String p = r.productDateTime == null ? "0000" : r.productDateTime.format(DateTimeFormatter.ofPattern("yyMM"));
                String hex = mac.substring(mac.length() - 12) + String.format("%04X", r.equipmentModelId) + "0100"
                        + r.controllerSoftWare + p;
                int[] d = new int[14];
                for (int i = 0; i < 14; i++) d[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                return frame(0xF7, d);
            default:
                return null;
        }
    }

    /** The 32 status bytes: filter days left (RO, other), TDS in/out, switches, clock, lease end. */
    private int[] status(State.Device r) {
        LocalDateTime now = State.now().plus(clock), e = expire;
        State.Model m = State.db.model(r.equipmentModelId);
        int ro = days(now, r.specialFilterUnitExchangeDateTime, m.specialFilterUnitExchangeDays),
                other = days(now, r.normalFilterUnitExchangeDateTime, m.normalFilterUnitExchangeDays);
        int temp = r.power == 1 && r.heat == 1 ? 92 : 25, charge = e != null && e.isAfter(now) ? 1 : 0;
        return new int[]{ro >> 8, ro & 0xFF, other >> 8, other & 0xFF, TDS_IN >> 8, TDS_IN & 0xFF, TDS_OUT >> 8, TDS_OUT & 0xFF,
                r.power, r.heat, temp, 0, 0, 0, 0, 0, 0, charge,
                now.getYear() - 2000, now.getMonthValue(), now.getDayOfMonth(), now.getHour(), now.getMinute(),
                now.getDayOfWeek().getValue() % 7, // 0 = Sunday
                e == null ? 0 : e.getYear() - 2000, e == null ? 0 : e.getMonthValue(), e == null ? 0 : e.getDayOfMonth(),
                e == null ? 0 : e.getHour(), e == null ? 0 : e.getMinute(), 0, 0, 0};
    }

    /** Days left of a filter changed on that day that lasts the given days. */
    private static int days(LocalDateTime now, LocalDateTime changed, int life) {
        return changed == null ? 0 : (int) Math.max(0, Math.min(0xFFFF, ChronoUnit.DAYS.between(now.toLocalDate(), changed.toLocalDate().plusDays(life))));
    }

    /** YY MM DD hh mm (year less 2000) from b[i], or null when one is FF or it is no date. */
    private static LocalDateTime time(int[] b, int i) {
        for (int k = i; k < i + 5; k++) if (b[k] == 0xFF) return null;
        try {
            return LocalDateTime.of(2000 + b[i], b[i + 1], b[i + 2], b[i + 3], b[i + 4]);
        } catch (DateTimeException e) {
            return null;
        }
    }

    private static String frame(int fun, int... data) {
        StringBuilder s = new StringBuilder(String.format("F2F2%02X%02X", fun, data.length));
        int sum = fun + data.length;
        for (int x : data) {
            s.append(String.format("%02X", x));
            sum += x;
        }
        return s.append(String.format("%02X7E", sum & 0xFF)).toString();
    }
}
