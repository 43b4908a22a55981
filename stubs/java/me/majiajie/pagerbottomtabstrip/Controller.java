// Stand-in for pager-bottom-tab-strip's Controller, written for this app: MainActivity only declares a
// field of this type, so it has no members.
package me.majiajie.pagerbottomtabstrip;

public interface Controller {
}
