// Stand-in for an obfuscated billing client (not rebuilt). No store is reached: b_4 is a local
// store that answers unpaid (RESPONSE_CODE 1) for every product, unless a test's own call to
// Store.markOwned says that the product is bought; then it answers 7, already owned.
package b.c.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

    public final Context a;
    public final String c;
    public ServiceConnection i;
    public Store b_4;
    public final Products e = new Products();
    public final Products f = new Products();
    public final c_3 g_2;
    public String payload;

    public c_2(Context context, String licenceKey, c_3 handler) {
        a = context;
        c = context.getPackageName();
        g_2 = handler;
    }

    // Starts the client and tells the handler that it is ready.
    public void c() {
        b_4 = new Store();
        g_2.b();
    }

    public boolean d() {
        return b_4 != null;
    }

    public void a(String developerPayload) {
        payload = developerPayload;
    }

    // Loads the products that the store says are owned.
    public void e() {
        e.owned.putAll(b_4.owned);
    }

    public h a(String productId, Products products) {
        return products.owned.get(productId);
    }

    public boolean a(h purchase) {
        return purchase != null && (e.a(purchase.productId) || f.a(purchase.productId));
    }

    public void a(int code, Throwable error) {
        g_2.a(code, error);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return requestCode == PURCHASE_FLOW_REQUEST_CODE;
    }

    public interface c_3 {
        void a(String productId, h details);

        void a();

        void b();

        void a(int code, Throwable error);
    }

    public static class Products {
        final Map<String, h> owned = new HashMap<>();

        public boolean a(String productId) {
            return owned.containsKey(productId);
        }
    }

    // The store's own list of owned products, which only markOwned fills.
    public static class Store extends Products {
        public void markOwned(String productId) {
            owned.put(productId, new h(productId));
        }

        public Bundle a(int apiVersion, String packageName, String productId, String type, String payload) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", a(productId) ? 7 : 1);
            return bundle;
        }
    }
}
