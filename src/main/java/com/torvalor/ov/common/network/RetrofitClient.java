/*
 * Builds, once per process, two Retrofit clients over OkHttp with 40-second connect and read
 * timeouts and a Gson converter that writes nulls: one for the functions backend and one for the
 * mall backend. A shared interceptor gives every request JSON Accept and Content-Type headers. All
 * requests except four open functions endpoints also get a Firebase ID token as a Bearer
 * Authorization header. Callers take the singleton from getInstance and ask it for a typed
 * service; every getter except getAdvertiseService targets the functions backend.
 */
package com.torvalor.ov.common.network;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvalor.ov.model.advertise.pojo.AdvertiseService;
import com.torvalor.ov.model.app_main.api.SettingService;
import com.torvalor.ov.model.common.api.CustomerService;
import com.torvalor.ov.model.editprofile.api.EditProfileService;
import com.torvalor.ov.model.googledirection.api.GoogleMapServices;
import com.torvalor.ov.model.invitefriends.api.InviteFriendsAdvtAppShare;
import com.torvalor.ov.model.login.api.ILoginServices;
import com.torvalor.ov.model.notification.api.INotificationService;
import com.torvalor.ov.model.offers.api.IOffersService;
import com.torvalor.ov.model.order.api.RazorPayOrderService;
import com.torvalor.ov.model.reward.api.RewardService;
import com.torvalor.ov.model.take_a_tour.api.TakeATourService;
import com.torvalor.ov.model.youtube.api.YoutubeService;
import com.torvalor.ov.viewmodel.home.repository.api_service_interface.IBookingServices;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final String TAG = "RetrofitClient";


    private static RetrofitClient mInstance;

    /**
     * The base URLs are settings (Java system properties) whose defaults are the app's hosts, so
     * that a run or a test can point the app at a backend on this machine.
     */
    private static final String FUNCTIONS_BASE_URL = System.getProperty("ov.functions.url", "https://functions.cab-service.example/");
    private static final String MALL_BASE_URL = System.getProperty("ov.mall.url", "https://mall.shop-service.example/");

    /**
     * Client for the functions backend, used by every service getter except getAdvertiseService.
     */
    private Retrofit retrofit;


    private RetrofitClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Forty seconds for both connect and read bounds how long a call can wait before failing
        // with a timeout.
        httpClient.readTimeout(40, TimeUnit.SECONDS);
        httpClient.connectTimeout(40, TimeUnit.SECONDS);
        // OTP endpoints and the settings, which the login needs before anyone is signed in, go
        // without the Firebase ID token; all others carry it as a Bearer header
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String methodUrlName = chain.request().url().toString();
                // The match is on the full URL string, so an open endpoint called with a query
                // string, for example settingsGet?x=1, no longer matches and would need a token.
                // Mall URLs never match unless both base URLs are set to the same host.
                if (methodUrlName.equals(FUNCTIONS_BASE_URL + "authUserSendOtp")
                        || methodUrlName.equals(FUNCTIONS_BASE_URL + "authUserResendOtp")
                        || methodUrlName.equals(FUNCTIONS_BASE_URL + "authUserVerifyOtp")
                        || methodUrlName.equals(FUNCTIONS_BASE_URL + "settingsGet"))
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .build());

                try {
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser == null) {
                        throw new Exception("User is not logged in.");
                    }

                    // Passing false lets Firebase return its cached token unless it has expired.
                    // Tasks.await blocks this OkHttp thread until the token arrives and throws
                    // when called on the main thread.
                    Task<GetTokenResult> task = firebaseUser.getIdToken(false);
                    GetTokenResult result = Tasks.await(task);
                    String idToken = result.getToken();
                    if (null == idToken)
                        throw new Exception("idToken is null");

                    String authToken = "Bearer " + idToken;
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Authorization", authToken)
                            .build());
                } catch (Exception e) {
                    // Any failure, such as no signed-in user, a null token or an await error, is
                    // rethrown as an IOException. Retrofit then reports it to the call's failure
                    // callback instead of crashing the network thread.
                    throw new IOException(e.getMessage());
                }
            }
        });
        // As we're using a Gson converter, pass a Gson instance that has serializeNulls() set
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Both clients share this Gson, so null fields are sent as JSON null rather than left out.
        retrofit = new Retrofit.Builder()
                .baseUrl(FUNCTIONS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        // httpClient.build() is called again here, so the mall client gets its own OkHttpClient
        // with the same timeouts and interceptor.
        retrofitOVMall = new Retrofit.Builder()
                .baseUrl(MALL_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    /**
     * Synchronized lazy init, so concurrent first callers get the same instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    /**
     * Each getter builds a new proxy with Retrofit.create on every call; callers may keep the
     * result and reuse it.
     */
    public SettingService getSettingService() {
        return retrofit.create(SettingService.class);
    }

    public CustomerService getCustomerService() {
        return retrofit.create(CustomerService.class);
    }

    public RazorPayOrderService getRazorPayOrderService() {
        return retrofit.create(RazorPayOrderService.class);
    }

    public IBookingServices getBookingService() {
        return retrofit.create(IBookingServices.class);
    }

    public ILoginServices getLoginServices() {
        return retrofit.create(ILoginServices.class);
    }

    public INotificationService getNotificationService() {
        return retrofit.create(INotificationService.class);
    }

    public YoutubeService getYoutubeVideoService() {
        return retrofit.create(YoutubeService.class);
    }

    public TakeATourService getTakeTourService() {
        return retrofit.create(TakeATourService.class);
    }

    public RewardService getRewardService() {
        return retrofit.create(RewardService.class);
    }

    public GoogleMapServices getGoogleMapService() {
        return retrofit.create(GoogleMapServices.class);
    }

    public InviteFriendsAdvtAppShare getInviteFriendsAdvtService() {
        return retrofit.create(InviteFriendsAdvtAppShare.class);
    }

    public EditProfileService getUpdateProfileService() {
        return retrofit.create(EditProfileService.class);
    }

    public IOffersService getOffersService() {
        return retrofit.create(IOffersService.class);
    }

    /**
     * The only getter that uses the mall backend.
     */
    public AdvertiseService getAdvertiseService() {
        return retrofitOVMall.create(AdvertiseService.class);
    }

    /**
     * Assigned in the constructor alongside retrofit, so it is set once getInstance has returned.
     */
    private Retrofit retrofitOVMall;
}
