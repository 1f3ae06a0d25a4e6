package stubserver;

/** Services of the server stand-in for area E2 (see stubs/README section in the project README). */
final class HealthServices {

	static void register(StubServer s) {
	}
}
