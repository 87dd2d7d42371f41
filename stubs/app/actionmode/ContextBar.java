package app.actionmode;

/** Stub: the action-bar view type of the fade-listener copy's second constructor (a shrunk appcompat type); no member is called. */
public interface ContextBar {
}
