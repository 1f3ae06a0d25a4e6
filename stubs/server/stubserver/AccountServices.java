package stubserver;

/** Services of the server stand-in for area B (see stubs/README section in the project README). */
final class AccountServices {

	static void register(StubServer s) {
	}
}
