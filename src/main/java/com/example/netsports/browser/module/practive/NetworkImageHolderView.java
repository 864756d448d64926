package com.example.netsports.browser.module.practive;

/**
 * A banner page of the training home: shows a program's photo.
 */
public class NetworkImageHolderView {
}
