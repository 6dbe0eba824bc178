/*
 * Marker interface with no methods; ConversationAdapter holds its host under this type.
 */
package app.support.host;

public interface CaseDetailsHost {
}
