package com.wikiopen.obf;

/** Posted on the event bus when the permission repair screen has re-read the permissions. */
public class PermissionChangedEvent {
}
