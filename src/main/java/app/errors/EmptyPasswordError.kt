package app.errors

/**
 * Login attempted with an empty password.
 */
class EmptyPasswordError : Error("Please enter your password.")
