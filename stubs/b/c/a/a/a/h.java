// Stand-in for an obfuscated billing client (not rebuilt): the details of one purchase.
package b.c.a.a.a;

public class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
