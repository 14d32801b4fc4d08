/*
 * Each function forwards its arguments to one member of the object returned by q4.b_2.a_4.a(),
 * which is called afresh every time, and returns that member's result where it has one.
 */
package app.koin.bootstrap

import org.koin.core.KoinApplication

fun loadModules(modules: List<k4.a>) {
    q4.b_2.a_4.a().e(modules)
}

fun loadModule(module: k4.a) {
    q4.b_2.a_4.a().g(module)
}

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    return q4.b_2.a_4.a().d(appDeclaration)
}

fun attachKoin(koinApplication: KoinApplication): KoinApplication {
    return q4.b_2.a_4.a().h(koinApplication)
}

fun stopKoin() {
    q4.b_2.a_4.a().b()
}

fun unloadModules(modules: List<k4.a>) {
    q4.b_2.a_4.a().f(modules)
}

fun unloadModule(module: k4.a) {
    q4.b_2.a_4.a().a(module)
}
