// Stand-in for the app's shrunk name of OkHttp's HttpUrl.Builder, which is final: hands each call on to one.
package Uf;

import okhttp3.HttpUrl;

public final class s_2 {

    private final HttpUrl.Builder builder = new HttpUrl.Builder();

    public s_2 parse$okhttp(HttpUrl base, String input) {
        builder.parse$okhttp(base, input);
        return this;
    }

    public HttpUrl build() {
        return builder.build();
    }
}
