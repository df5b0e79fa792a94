/*
 * Supplies the transport factory; having one method, a lambda can implement it.
 */
package com.google.android.greetings;

interface TransportComponent {
    TransportFactoryImpl getTransportFactory();
}
