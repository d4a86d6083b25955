/*
 * Tests Session on its own, with no provider involved. It covers default values, extended
 * attributes kept as a JSON string under EXTENDED_ATTRIBUTES, splitting of the pipe-separated
 * groups, admin checks, integer reads with a fallback and the max-session limit.
 */
package com.ralvatro.launcherprovider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void localExtendedAttributes() {
        Session session = Session.createDefault();
        // A default session is not logged in, and its groups split to the single wildcard.
        assertFalse(session.isLoggedIn());
        assertArrayEquals(new String[] {"*"}, session.getGroupsAsArray());

        // put and remove return the session itself so calls chain; removing a key that is not
        // there changes nothing.
        session.putExtendedAttribute("shift", "night").putExtendedAttribute("ward", "4");
        assertEquals("night", session.getExtendedAttribute("shift"));
        session.removeExtendedAttribute("shift").removeExtendedAttribute("absent");
        assertNull(session.getExtendedAttribute("shift"));
        assertEquals("4", session.getExtendedAttribute("ward"));
    }

    @Test
    public void malformedExtendedAttributes() {
        Session session = Session.createDefault();
        // When the stored value is not valid JSON, get gives null and remove leaves the raw text
        // untouched. put, however, replaces the text with a new object holding just the new
        // attribute.
        session.put(Session.EXTENDED_ATTRIBUTES, "{broken");
        assertNull(session.getExtendedAttribute("shift"));
        session.removeExtendedAttribute("shift");
        assertEquals("{broken", session.get(Session.EXTENDED_ATTRIBUTES));
        session.putExtendedAttribute("shift", "day");
        assertEquals("day", session.getExtendedAttribute("shift"));

        // Built without createDefault, a session whose attributes are removed ends with
        // EXTENDED_ATTRIBUTES holding the text null.
        Session bare = new Session();
        bare.removeExtendedAttribute("shift");
        assertEquals("null", bare.get(Session.EXTENDED_ATTRIBUTES));
    }

    @Test
    public void groupsAdminAndNumbers() {
        Session session = Session.createDefault();
        session.setGroups("ops|admin");
        assertArrayEquals(new String[] {"ops", "admin"}, session.getGroupsAsArray());
        // An empty groups string gives an empty array, not an array with one empty name.
        session.setGroups("");
        assertEquals(0, session.getGroupsAsArray().length);

        session.put(Session.USER_ID, "u1");
        assertTrue(session.isLoggedIn());
        // Admin status depends on ROLE as well as the id. u1 passes before ROLE is set here, and
        // any id passes while ROLE is AdminRole. Once ROLE is removed, even u1 fails.
        assertFalse(session.isAdmin("u2"));
        assertTrue(session.isAdmin("u1"));
        session.put(Session.ROLE, "AdminRole");
        assertTrue(session.isAdmin("u2"));
        session.remove(Session.ROLE);
        assertFalse(session.isAdmin("u1"));

        session.put(Session.SESSION_IDLE, "30");
        // getAsInt parses the stored string. A value such as x that is not a number, or a key that
        // is not set, gives back the default passed in, here 5.
        assertEquals(30, session.getAsInt(Session.SESSION_IDLE, 5));
        session.put(Session.SESSION_IDLE, "x");
        assertEquals(5, session.getAsInt(Session.SESSION_IDLE, 5));
        assertEquals(5, session.getAsInt(Session.LOCATION, 5));
    }

    @Test
    public void maxSession() {
        Session session = Session.createDefault();
        // A default session has not reached the limit. A SESSION_MAX of 0 counts as reached, while
        // Long.MAX_VALUE, well past the int range, does not.
        assertFalse(session.isMaxSessionReached());
        session.put(Session.SESSION_MAX, "0");
        assertTrue(session.isMaxSessionReached());
        session.put(Session.SESSION_MAX, String.valueOf(Long.MAX_VALUE));
        assertFalse(session.isMaxSessionReached());
    }
}
