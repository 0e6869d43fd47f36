package org.jxmpp.jid;

/**
 * A ServerBareJid with a resource part.
 *
 */
public interface ServerFullJid extends ServerBareJid {

    /**
     * Get the resource part of the Domainpart/Resourcepart.
     *
     * @return the resourcepart.
     */
    String getResource();

    /**
     * Returns a new String instance representing the domainpart/resourcepart string representation of this XMPP address.
     * The returned String will be in the format of domainpart/resourcepart.
     *
     * @return domainpart/resourcepart String representation of this address.
     */
    String asDomainResourceString();
}
