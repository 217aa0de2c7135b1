package com.telvolio.screens.helpers.dialogs;
public enum LocationDialogManager { INSTANCE; }
