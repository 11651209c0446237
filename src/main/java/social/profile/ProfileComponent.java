package social.profile;

import al.m_2;

/**
 * Exposes the navigator and the state holder that profile code reads through.
 */
public interface ProfileComponent {

    xl.a_2 getNavigator();

    ll.a_2<m_2> getStateHolder();
}
