// Stands in for TourGuide's Pointer class, written for this app from its callers.
// The app only creates one as the sequence's default pointer; it carries no settings and
// nothing is drawn for it.
package tourguide.tourguide;

public class Pointer {
}
