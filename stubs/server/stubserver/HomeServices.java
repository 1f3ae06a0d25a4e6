/*
 * Services of the server stand-in for the home tab: the ad carousel (table adsettings) and the
 * hospital's home modules (table models, in display order).
 */
package stubserver;

final class HomeServices {

	static void register(StubServer s) {
		s.on("appadsettinglist", c -> c.all(c.store.table("adsettings")));
		s.on("apppatappdiymodellist", c -> c.all(c.store.table("models")));
	}
}
