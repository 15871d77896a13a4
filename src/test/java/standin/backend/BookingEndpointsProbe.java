package standin.backend;
public class BookingEndpointsProbe {
    public static boolean requested(String driverId) {
        java.util.Map<String,Object> cab = BackendServer.reference("app_availableCabs/" + driverId).get().getResult().getData();
        return cab != null && cab.get("requestedBookingId") != null;
    }
}
