package org.jxmpp.jid;

/**
 * An XMPP address of a server: a domainpart only.
 */
public interface ServerBareJid {
}
