package stubserver;

/** Services of the server stand-in for area D (see stubs/README section in the project README). */
final class DoctorServices {

	static void register(StubServer s) {
	}
}
