package app.errors

/**
 * Login attempted with an empty username.
 */
class EmptyUsernameError : Error("Please enter your username.")
