package galsavel;

public final class Orbit {
    static net.minecraft.class_5498 original;

    public static boolean active() {return V.ready && (V.on[4] || V.on[60]);}

    static void update(net.minecraft.class_310 client) {
        net.minecraft.class_315 options = client.field_1690;
        if ((!V.on[4] && !V.on[60]) || client.field_1724 == null || client.field_1687 == null) {
            if (original != null) options.method_31043(original);
            original = null;
            V.ready = false;
            return;
        }
        if (original == null) original = options.method_31044();
        if (options.method_31044() != net.minecraft.class_5498.field_26665) options.method_31043(net.minecraft.class_5498.field_26665);
        if (!V.ready) {
            net.minecraft.class_746 player = client.field_1724;
            float yaw = player.method_36454(), pitch = player.method_36455();
            net.minecraft.class_243 start = player.method_5836(1).method_1019(net.minecraft.class_243.method_1030(pitch, yaw).method_1021(-3.5));
            V.flight.start(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
            V.last = System.nanoTime();
            V.ready = true;
        }
    }

    static net.minecraft.class_3965 cast(net.minecraft.class_310 client, net.minecraft.class_243 from, net.minecraft.class_243 to) {
        return client.field_1687.method_17742(new net.minecraft.class_3959(from, to, net.minecraft.class_3959.class_3960.field_17559, net.minecraft.class_3959.class_242.field_1348, client.field_1724));
    }

    public static void target(float delta) {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        net.minecraft.class_746 player = client.field_1724;
        if (!V.on[4] || !V.ready || player == null || client.field_1687 == null) return;
        net.minecraft.class_243 eye = player.method_5836(delta);
        net.minecraft.class_243 start = new net.minecraft.class_243(V.flight.x, V.flight.y, V.flight.z);
        double reach = player.method_55754();
        net.minecraft.class_243 look = net.minecraft.class_243.method_1030(V.flight.pitch, V.flight.yaw);
        net.minecraft.class_3965 hit = cast(client, start, start.method_1019(look.method_1021(Math.min(96, eye.method_1022(start) + reach))));
        client.field_1692 = null;
        client.field_1765 = net.minecraft.class_3965.method_17778(hit.method_17784(), net.minecraft.class_2350.field_11036, hit.method_17777());
        if (hit.method_17783() != net.minecraft.class_239.class_240.field_1332 || eye.method_1022(hit.method_17784()) > reach) return;
        net.minecraft.class_3965 confirm = cast(client, eye, hit.method_17784().method_1019(look.method_1021(.001)));
        if (confirm.method_17783() == net.minecraft.class_239.class_240.field_1332 && confirm.method_17777().equals(hit.method_17777())) client.field_1765 = confirm;
    }
}
