package stubserver;

/** Services of the server stand-in for area C (see stubs/README section in the project README). */
final class BookingServices {

	static void register(StubServer s) {
	}
}
