package com.example.screenlockerapp

/**
 * Has no members; equals falls back to reference identity from Any.
 */
class Seven
