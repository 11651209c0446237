/*
 * Chooses Android TLS behaviour by handing work to a list of socket providers that is built once,
 * at construction. The candidates are, in order: an API 29 provider (only on Android at SDK 29 or
 * higher), then three wrapped provider factories. Only candidates that report support are kept.
 * For each socket or socket factory, the first provider in list order that matches it sets up TLS
 * extensions, reads the chosen protocol or finds the trust manager. When nothing matches, setup is
 * skipped and the lookups return null.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import kotlin.collections.CollectionsKt;

import sockets.Api29Provider;
import sockets.CertificateTrustProvider;
import sockets.ConscryptProvider;
import sockets.DefaultProviderFactory;
import sockets.ProviderWrapper;
import sockets.SocketPolicy;
import sockets.SocketProvider;

import certificates.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public final class AndroidTlsPlatform extends BasePlatform
{
    /**
     * True only on Android at SDK 29 or higher, which is the same test the constructor uses to
     * include the API 29 provider.
     */
    public static final boolean supportsAlpn = BasePlatform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList<SocketProvider> providers;


    public AndroidTlsPlatform()
    {
        // listOfNotNull drops the null slot left when the API 29 provider is not created; on SDK
        // 28, for example, the list holds just the three wrapped providers.
        List list = CollectionsKt.listOfNotNull(
                        new SocketProvider[]{
                                ( BasePlatform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? true: false) ? new Api29Provider() : null,
                                new ProviderWrapper( DefaultProviderFactory.factory ),
                                new ProviderWrapper( SocketPolicy.factory ),
                                new ProviderWrapper( ConscryptProvider.factory )
                        });

        // Keep only the providers supported on this device
        ArrayList<SocketProvider> supported = new ArrayList<>();
        for( Object socketProvider : list )
        {
            if( ( ( SocketProvider ) socketProvider ).isSupported() )
                supported.add( ( SocketProvider ) socketProvider );
        }
        // Supported providers keep their list order, so earlier entries win the first-match
        // searches below.
        providers = supported;

    }

    @Override
    public void configureTls( SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols )
    {
        SocketProvider provider = null;
        for( SocketProvider socketProvider : providers )
        {
            // The search stops at the first match, so a socket that two providers both match is
            // handled only by the earlier one.
            if( socketProvider.matchesSocket( sslSocket ) )
            {
                provider = socketProvider;
                break;
            }
        }
        // With no matching provider the socket is left unconfigured, and no error is raised.
        if( provider != null )
            provider.configureTlsExtensions( sslSocket, hostname, protocols );
    }

    @Override
    public X509TrustManager findTrustManager( SSLSocketFactory sslSocketFactory )
    {
        SocketProvider provider = null;
        for( SocketProvider socketProvider : providers )
        {
            if( socketProvider.matchesSocketFactory( sslSocketFactory) )
            {
                provider = socketProvider;
                break;
            }
        }
        // Returns null when no provider recognizes this socket factory.
        return (provider != null) ? provider.trustManager( sslSocketFactory ) : null;
    }

    @Override
    public String selectProtocol( SSLSocket sslSocket )
    {
        SocketProvider provider = null;
        for( SocketProvider socketProvider : providers )
        {
            if( socketProvider.matchesSocket( sslSocket ) )
            {
                provider = socketProvider;
                break;
            }
        }
        return (provider != null) ? provider.getSelectedProtocol( sslSocket ) : null;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner( X509TrustManager trustManager )
    {
        X509TrustManagerExtensions trustManagerExtensions = null;
        try
        {
            // The constructor throws IllegalArgumentException for a trust manager it cannot wrap;
            // that case falls back to the base platform's cleaner.
            trustManagerExtensions = new X509TrustManagerExtensions( trustManager );
        }catch ( IllegalArgumentException e ){
            trustManagerExtensions = null;
        }
        CertificateChainCleaner cleaner = (trustManagerExtensions != null) ? new CertificateTrustProvider( trustManager, trustManagerExtensions ) : null;
        return cleaner == null ? super.buildCertificateChainCleaner( trustManager ) : cleaner;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextPermitted( String hostname )
    {
        // This call runs without a version check here, which is why the NewApi lint warning is
        // suppressed.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted( hostname );
    }
}
