// Stand-in for Flutter's message-channel reply.
package G4

interface c_2 { fun g(message: Any?) }
