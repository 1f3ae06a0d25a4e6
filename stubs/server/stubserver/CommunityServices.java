package stubserver;

/** Services of the server stand-in for area E1 (see stubs/README section in the project README). */
final class CommunityServices {

	static void register(StubServer s) {
	}
}
