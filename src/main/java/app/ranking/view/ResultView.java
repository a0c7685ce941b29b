/*
 * Extends ProfileView with onEncoded, which takes two strings.
 */
package app.ranking.view;

import c.a.a.a.m.profile.ProfileView;

public interface ResultView extends ProfileView {

    void onEncoded(String first, String second);
}
