/*
 * Declares a class that has no members, parameters or behaviour.
 */
package app.di

class ReservedModule
