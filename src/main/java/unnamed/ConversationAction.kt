package unnamed

/**
 * An action a user takes in the Ask Zia conversation (a suggestion or skill picked, a report opened or its data
 * fetched, feedback sent, a share revoked, a command registered); the screen's handler tells them apart by type.
 */
interface ConversationAction
