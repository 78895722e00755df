// Stand-in routing for Apache HttpClient under Robolectric (listed as shadows= in
// robolectric.properties): while the serveri.adresa property is set, a request for another host
// goes to ServeriLokal and asks for rreshti.txt, the settings line; with it unset, such a request
// fails. Not part of the app.
package stub.serveri;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.protocol.HttpContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URI;

@Implements(DefaultHttpRoutePlanner.class)
public class RrugaPerServerin {

    @Implementation
    public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) throws HttpException {
        if (!target.getHostName().equals("127.0.0.1")) {
            String adresa = System.getProperty(ServeriLokal.ADRESA);
            if (adresa == null) {
                throw new HttpException("the stand-in server is stopped");
            }
            ((RequestWrapper) request).setURI(URI.create("/rreshti.txt"));
            URI serveri = URI.create(adresa);
            target = new HttpHost(serveri.getHost(), serveri.getPort());
        }
        return new HttpRoute(target);
    }
}
