/*
 * Holds fixed JSON reply bodies as compile-time string constants in one singleton object, each
 * shaped like an answer from the app's backend. Most share one envelope: a "data" member with the
 * payload and a "status" member whose message is "Success", status_code is 0 and status_http is
 * 200. CHARGE, CHECK_MSISDN and POST_3DS leave that envelope out. The object holds no mutable
 * state and runs no logic, so the constants can be read in any order. Each value is a raw
 * triple-quoted string, so sequences such as \/ and \n stay in the text for the JSON parser to
 * decode, but an unescaped dollar sign would still start a Kotlin template. The surrounding
 * indentation and newlines also stay in every value; JSON parsing ignores them.
 */
package com.dalnonor.intouch.network.mock

// Canned JSON response bodies used in place of real server responses.
object MockResponses {
    /**
     * App-wide settings with six data sections: techWork, general, auth, categories, nyGame and
     * discounts. The units list is not in id order (12 and 13 come before 11), and ids 10 and 16
     * share the name "SMS". Lookups must therefore go by id, not by position or name; for example,
     * unit_id 4 in GET_CONSUMABLE_1_RESPONSE resolves here to "МБ". services_categories is also
     * unsorted (1, 2, 5, 6, 3, 8). Key casing is mixed (istechWork, isEnabled, AS_mod_android), so
     * model names must match each spelling exactly. The auth values are strings ("180", "200"),
     * while the general intervals are numbers.
     */
    const val APP_INFO = """
        {
          "data":{
            "techWork":{
              "tech_work_web_image":"\/storage\/custom\/Qp23A6Mve3KOVUd1T42d88y6b6TktwR5zWJHvuV7.jpeg",
              "tech_work_web_title":"33",
              "tech_work_web_desc":"44",
              "tech_work_mp_image":"\/storage\/custom\/cJHookpuvgv7KMnDCWD5DWCwxGPeol5CDD7nrBKt.png",
              "tech_work_mp_title":"Ведутся  технические работы",
              "tech_work_mp_desc":"В данный момент приложение недоступно. Приносим извинения за доставленные неудобства.",
              "istechWork":false
            },
            "general":{
              "history_export_interval":15,
              "payment_url":"https:\/\/www.operator.example\/popolnit-schet\/card",
              "history_costs_lifetime":5,
              "history_costs_interval":5,
              "history_limit_interval":2,
              "history_enable":true,
              "AS_mod_ios":false,
              "AS_mod_android":false,
              "AS_mod":false
            },
            "auth":{
              "notify_change_password":"180",
              "forced_change_password":"200"
            },
            "categories":{
              "units":[
                {
                  "id":1,
                  "name":"руб."
                },
                {
                  "id":2,
                  "name":"мин."
                },
                {
                  "id":3,
                  "name":"ГБ"
                },
                {
                  "id":4,
                  "name":"МБ"
                },
                {
                  "id":5,
                  "name":"руб./мин."
                },
                {
                  "id":6,
                  "name":"руб./шт."
                },
                {
                  "id":7,
                  "name":"руб./Мб"
                },
                {
                  "id":8,
                  "name":"Гб/сутки"
                },
                {
                  "id":9,
                  "name":"Гб/месяц"
                },
                {
                  "id":10,
                  "name":"SMS"
                },
                {
                  "id":12,
                  "name":"руб./сутки"
                },
                {
                  "id":13,
                  "name":"руб./30 дней"
                },
                {
                  "id":11,
                  "name":"руб./месяц"
                },
                {
                  "id":14,
                  "name":"мин./сутки"
                },
                {
                  "id":15,
                  "name":"шт."
                },
                {
                  "id":16,
                  "name":"SMS"
                }
              ],
              "services_categories":[
                {
                  "id":1,
                  "name":"Интернет"
                },
                {
                  "id":2,
                  "name":"Звонки"
                },
                {
                  "id":5,
                  "name":"SMS"
                },
                {
                  "id":6,
                  "name":"Роуминг"
                },
                {
                  "id":3,
                  "name":"Другие"
                },
                {
                  "id":8,
                  "name":"test empty"
                }
              ],
              "faq_categories":[
                {
                  "id":1,
                  "name":"Общие"
                },
                {
                  "id":2,
                  "name":"Интернет"
                },
                {
                  "id":3,
                  "name":"Звонки\/SMS"
                },
                {
                  "id":4,
                  "name":"Роуминг"
                },
                {
                  "id":5,
                  "name":"Обслуживание"
                },
                {
                  "id":7,
                  "name":"MNP"
                },
                {
                  "id":8,
                  "name":"Сотрудничество"
                }
              ]
            },
            "nyGame":{
              "img":"\/storage\/custom\/0gJqAww9l2vrqoHd5gOkL23nFjObCLf7rKXfZsu0.png",
              "isEnabled":false,
              "url":"https:\/\/apptest.operator.example\/game\/"
            },
            "discounts":{
              "isEnabled":true
            }
          },
          "status":{
            "message":"Success",
            "description":"Успешно",
            "status_code":0,
            "status_http":200
          }
        }
        """
    /**
     * An empty JSON object with neither a data nor a status member, unlike most replies here. The
     * braces enclose only whitespace, which is legal JSON, so the body still parses. A parser
     * mapping it into the usual envelope leaves every field at its default or null. Code that
     * reads status_code from this reply therefore gets an absent status block, not a success or
     * error value.
     */
    const val CHARGE = """
        {

        }
        """

    /**
     * Read without the status block, so only "data" is given.
     */
    const val CHECK_MSISDN = """
        {
          "data": {
                "result": true
          }
        }
        """

    /**
     * Returns a payment key string and an expiry time under data. The expiry uses the
     * space-separated yyyy-MM-dd HH:mm:ss form with no zone offset. COSTS uses ISO 8601 with an
     * offset and PAYMENT_DATE_SUM uses dd.MM.yyyy, so each needs its own pattern, and a formatter
     * built for one fails on the others. Because the string never changes, any comparison against
     * the device clock depends only on when the app runs.
     */
    const val CHECK_NUMBER = """
        {
          "data": {
            "payment_key": "38562393-7705-471e-8e9a-d156781ca4a1",
            "expire_at": "2020-07-30 11:52:37"
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Describes the latest build under last_version (id, version, platform, img, title,
     * description, link) plus an isEqual flag set to true. version is a string, so comparing two
     * versions as text is not numeric ordering: "4.10" sorts before "4.2" character by character.
     * The img path uses plain slashes, whereas APP_INFO escapes them as \/; after JSON decoding
     * both give the same text. Code that branches on isEqual only ever sees the true case from
     * this reply.
     */
    const val CHECK_VERSION = """
        {
          "data": {
            "last_version": {
              "id": 3,
              "version": "4.2",
              "platform": "android",
              "img": "/storage/custom/tB2qRa1ir05MFbf7xYWaMNqLsLnR9cAzsDFLLdKD.png",
              "title": "Заголовок",
              "description": "Описание",
              "link": "http://google.com"
            },
            "isEqual": true
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """
    /**
     * A one-line history of six money movements, newest first by date, with ISO 8601 timestamps
     * carrying a +03:00 offset. Every total_sum is a string ("10", "5", "0") and must be parsed
     * before adding. Key order differs between the payments entries and the others, which a JSON
     * parser ignores. The four payments entries give 10 + 10 + 10 + 10 = 40, which equals pay_sum
     * in STATISTICS. Roaming 5 plus calls 0 gives STATISTICS' charges_sum of 5, so totals computed
     * from this list match those figures.
     */
    const val COSTS = """
                    {"data":[{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:41:22.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:40:17.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:38:23.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:36:43.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"date":"2021-02-11T00:00:00.000+03:00","description":"Списание с основного баланса","total_sum":"5","type":"roaming","name":"Большая страна","img":"\/storage\/costs\/roaming.png"},{"date":"2021-02-11T00:00:00.000+03:00","description":"Списание с основного баланса","total_sum":"0","type":"calls","name":"Мой регион","img":"\/storage\/costs\/call.png"}],"status":{"message":"Success","description":"Успешно","status_code":0,"status_http":200}}
            """

    /**
     * A list of feedback subjects, each with a subject string and an array of integer category
     * ids. Id 5 appears in both entries, so one category can belong to several subjects, and a
     * reverse map from category to subject must hold a list rather than a single value. Every id
     * used here (4, 5, 7) also occurs among APP_INFO's faq_categories ids, so resolving them
     * against that list finds a name for each.
     */
    const val FEEDBACK_SUBJECTS = """
        {
          "data": [
            {
              "subject": "werwer",
              "categories": [
                4,
                5
              ]
            },
            {
              "subject": "яяяяяя",
              "categories": [
                5,
                7
              ]
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Holds items (category_id, msisdn) and categories (id, name, price). Both id fields are
     * strings, not numbers, so they match only as text. The one item has category_id "2", but the
     * categories carry only "3" and "101", so looking up that item's category finds no match. This
     * exercises whatever the caller does when no category fits. Prices are whole numbers (1500,
     * 5000), and msisdn is a digit string, which keeps every digit intact.
     */
    const val GET_BEAUTIFUL_NUMBERS = """
        {
          "data": {
            "items": [
              {
                "category_id": "2",
                "msisdn": "9780001122"
              }
            ],
            "categories": [
              {
                "id": "3",
                "name": "Золото",
                "price": 1500
              },
              {
                "id": "101",
                "name": "Платина",
                "price": 5000
              }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * A balance reply where balance, monthly_charges and monthly_write_offs are all 0, and both
     * remains entries have is_main false. Each entry gives the remaining value and quota.value as
     * strings. The used amount follows as their difference: 15360 − 15344.472663 = 15.527337 for
     * the internet entry and 500 − 492 = 8 for the phone entry. By APP_INFO's units list, unit_id
     * 4 is "МБ" and 2 is "мин.". This reply has no bonuses or servId, which
     * GET_CONSUMABLE_2_RESPONSE includes, so those fields must be optional in a shared model.
     */
    const val GET_CONSUMABLE_1_RESPONSE = """
        {
          "data": {
            "balance": 0,
            "at": "2020-05-29 03:12:09",
            "monthly_charges": 0,
            "monthly_write_offs": 0,
            "remains": [{
              "name": "Форса2_15ГБ",
              "value": "15344.472663",
              "expires": "2020-05-30 00:00:00",
              "is_main": false,
              "quota": {
                "value": "15360",
                "unit_id": 4,
                "type": "internet"
              }
            }, {
              "name": "Пакет минут на мобильные номера Р.Крым г. Севастополь и Краснодарского края(Форса2)",
              "value": "492",
              "expires": "2020-06-21 00:00:00",
              "is_main": false,
              "quota": {
                "value": "500",
                "unit_id": 2,
                "type": "phone"
              }
            }]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * A fuller balance reply: balance 461.72, monthly_charges and monthly_write_offs both 2360,
     * bonuses 300, and six remains with servId 1 to 6, all but the last marked is_main. The
     * remains value is sometimes a string ("30", "0") and sometimes a number (500, 10.265), so its
     * parser must accept both. The entry with quota 1024 has 500 left, about 48.8%, and the one
     * with quota 2048 has 1500, about 73.2%. The 150-minute entry is at "0". The last quota is
     * "-1", so value divided by quota gives 10.265 / −1 = −10.265, a negative ratio.
     */
    const val GET_CONSUMABLE_2_RESPONSE = """
        {
          "data": {
            "balance": 461.72,
            "monthly_charges": 2360,
            "monthly_write_offs": 2360,
            "at": "2020-03-03 02:27:20",
            "bonuses":300,
            "remains": [{
              "name": "SMS пакет 30",
              "value": "30",
              "expires": "2020-06-29 00:00:00",
              "is_main": true,
              "servId":1,
              "quota": {
                "value": "30",
                "unit_id": 16,
                "type": "sms"
              }
            }, {
              "name": "60 минут",
              "value": "60",
              "expires": "2020-05-30 00:00:00",
              "is_main": true,
              "servId":2,
              "quota": {
                "value": "60",
                "unit_id": 2,
                "type": "phone"
              }
            },{
              "name": "150 минут",
              "value": "0",
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":3,
              "quota": {
                "value": "150",
                "unit_id": 2,
                "type": "phone"
              }
            },{
              "name": "1 гб интернет",
              "value": 500,
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":4,
              "quota": {
                "value": "1024",
                "unit_id": 4,
                "type": "internet"
              }
            },{
              "name": "2 гб интернет",
              "value": 1500,
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":5,
              "quota": {
                "value": "2048",
                "unit_id": 4,
                "type": "internet"
              }
            },{
              "name": "Безлимит SMS",
              "value": 10.265,
              "expires": "2020-05-06 00:00:00",
              "is_main": false,
              "servId":6,
              "quota": {
                "value": "-1",
                "unit_id": 10,
                "type": "sms"
              }
            }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Контакты оператора.
     */
    const val GET_CONTACTS = """
        {
          "data": [
            {
              "type": "phone",
              "title": "(3000) 12 34 56",
              "description": "Центральный офис"
            },
            {
              "type": "email",
              "title": "info@acme-mobile.example",
              "description": "Электронная почта"
            },
            {
              "type": "phone",
              "title": "+7 900 000 0100",
              "description": "Для звонков с территории РФ"
            },
            {
              "type": "mobile",
              "title": "0100",
              "description": "Для звонков с номеров ACME"
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """


    const val GET_CURRENT_RATE = """
        {
          "data": {
            "id": 2,
            "name": "Форсаж 2",
            "description": "Почувствуй скорость 4G",
            "preview": "",
            "logo": "https://www.vega-link.example/public/upload/tariff/4e9fd1192d2e55ad32d04caef46f706e.jpg",
            "quotas": [
              {
                "value": "300",
                "unit_id": 2,
                "type": "call"
              },
              {
                "value": "15",
                "unit_id": 3,
                "type": "internet"
              },
              {
                "value": "300",
                "unit_id": 10,
                "type": "sms"
              }
            ],
            "sliders":[
              {
                "tariff_id": 1,
                "quotas": [
                  {
                    "value": "100",
                    "unit_id": 5,
                    "type": "sms"
                  },
                  {
                    "value": "100",
                    "unit_id": 3,
                    "type": "calls"
                  }
                ],
                "price": 100
              },
              {
                "tariff_id": 2,
                "quotas": [
                  {
                    "value": "200",
                    "unit_id": 5,
                    "type": "sms"
                  },
                  {
                    "value": "200",
                    "unit_id": 3,
                    "type": "calls"
                  }
                ],
                "price": 200
              },
              {
                "tariff_id": 3,
                "quotas": [
                  {
                    "value": "300",
                    "unit_id": 5,
                    "type": "sms"
                  },
                  {
                    "value": "300",
                    "unit_id": 3,
                    "type": "calls"
                  }
                ],
                "price": 300
              },
              {
                "tariff_id": 4,
                "quotas": [
                  {
                    "value": "400",
                    "unit_id": 5,
                    "type": "sms"
                  },
                  {
                    "value": "400",
                    "unit_id": 3,
                    "type": "calls"
                  }
                ],
                "price": 400
              },
              {
                "tariff_id": 5,
                "quotas": [
                  {
                    "value": "-1",
                    "unit_id": 5,
                    "type": "sms"
                  },
                  {
                    "value": "-1",
                    "unit_id": 3,
                    "type": "calls"
                  }
                ],
                "price": 500
              }
            ],
            "services": [
              {
                "name": "Ежемесячный пакет услуг",
                "descriptions": [
                  {
                    "value": "500",
                    "unit_id": 2,
                    "title": " Пакет минут для звонков на номера Vega Link и других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края"
                  },
                  {
                    "value": "-1",
                    "unit_id": 10,
                    "title": "SMS-сообщения на номера Vega Link "
                  },
                  {
                    "value": "15",
                    "unit_id": 3,
                    "title": "Ежесуточный объем интернет-трафика на максимальной скорости"
                  },
                  {
                    "value": "400",
                    "unit_id": 1,
                    "title": "Ежемесячная абонентская плата"
                  }
                ]
              },
              {
                "name": "Исходящие звонки",
                "descriptions": [
                  {
                    "value": "0",
                    "unit_id": 5,
                    "title": "Звонки на номера Vega Link и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 1-й по 500-ю минуту в месяц)"
                  },
                  {
                    "value": "3",
                    "unit_id": 5,
                    "title": "Звонки на номера Vega Link и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 501-й минуты в месяц)"
                  },
                  {
                    "value": "5",
                    "unit_id": 5,
                    "title": "Звонки на номера остальных операторов России"
                  }
                ]
              },
              {
                "name": "SMS-сообщения",
                "descriptions": [
                  {
                    "value": "0",
                    "unit_id": 6,
                    "title": "Исходящее SMS-сообщение на номера Vega Link"
                  },
                  {
                    "value": "3",
                    "unit_id": 6,
                    "title": "Исходящее SMS-сообщение на номера остальных операторов России"
                  }
                ]
              },
              {
                "name": "Международные звонки",
                "descriptions": [
                  {
                    "value": "50",
                    "unit_id": 5,
                    "title": "Звонки на номера операторов других стран"
                  }
                ]
              },
              {
                "name": "Национальный роуминг",
                "descriptions": [
                  {
                    "value": "0",
                    "unit_id": 5,
                    "title": "Все входящие вызовы"
                  },
                  {
                    "value": "4,95",
                    "unit_id": 5,
                    "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                  },
                  {
                    "value": "0,95",
                    "unit_id": 5,
                    "title": "Исходящие вызовы на номера абонентов Vega Link с опцией 'Большая страна'",
                    "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                    "detailsUrl": "https://www.vega-link.example/services/bolshaya_strana"
                  },
                  {
                    "value": "2,95",
                    "unit_id": 5,
                    "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                    "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                    "detailsUrl": "https://www.vega-link.example/services/bolshaya_strana"
                  },
                  {
                    "value": "0",
                    "unit_id": 6,
                    "title": "Входящее SMS-сообщение"
                  },
                  {
                    "value": "2,95",
                    "unit_id": 6,
                    "title": "Исходящее SMS-сообщение на номера операторов России"
                  },
                  {
                    "value": "1,95",
                    "unit_id": 6,
                    "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                    "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                    "detailsUrl": "https://www.vega-link.example/services/bolshaya_strana"
                  },
                  {
                    "value": "3,95",
                    "unit_id": 1,
                    "title": "Мобильный интернет за 1 МБ"
                  },
                  {
                    "value": "0,50",
                    "unit_id": 1,
                    "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                    "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                    "detailsUrl": "https://www.vega-link.example/services/bolshaya_strana"
                  }
                ]
              }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """


    /**
     * Мок-ответ со списком предложений
     */
    const val GET_OFFERS = """
        {
          "data": [
            {
              "id": 1,
              "text": "Общайся без ограничений",
              "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
              "link": "http://",
              "sliders": [
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                  "timer": "1"
                },
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                  "timer": "2"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                  "timer": "3"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                  "timer": "4"
                }
              ]
            },
            {
              "id": 1,
              "text": "Общайся без ограничений",
              "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
              "link": "http://",
              "sliders": [
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                  "timer": "1"
                },
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                  "timer": "2"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                  "timer": "3"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                  "timer": "4"
                }
              ]
            },
            {
              "id": 1,
              "text": "Общайся без ограничений",
              "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
              "link": "http://",
              "sliders": [
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                  "timer": "1"
                },
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                  "timer": "2"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                  "timer": "3"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                  "timer": "4"
                }
              ]
            },
            {
              "id": 1,
              "text": "Общайся без ограничений",
              "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
              "link": "http://",
              "sliders": [
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                  "timer": "1"
                },
                {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                  "timer": "2"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                  "timer": "3"
                }, {
                  "text": "text",
                  "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                  "timer": "4"
                }
              ]
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Мок-ответ со списком офисов
     */
    const val GET_OFFICES = """
        {
          "data": [{
            "lat": "45.272605",
            "lng": "36.057267",
            "address": "пгт. Новониколаевка, 384 км, строение 1",
            "work_time": [{
              "week_day": "Пн-Вс",
              "hours": "09:00-19:00"
            }],
            "type": "salon"
          }, {
            "lat": "45.711529",
            "lng": "34.391965",
            "address": "Джанкой, ул. Р. Люксембург, 4/3",
            "work_time": [{
              "week_day": "Пн-Сб",
              "hours": "08:00-17:00"
            },
              {
                "week_day": "Вс",
                "hours": "09:00-17:00"
              }
            ],
            "type": "salon"
          }, {
            "lat": "44.610251",
            "lng": "33.520994",
            "address": "Севастополь, ул. Большая Морская, 3",
            "work_time": [{
              "week_day": "Пн-Сб",
              "hours": "09:00-18:00"
            },
              {
                "week_day": "Вс",
                "hours": "09:00-16:00"
              }
            ],
            "type": "salon"
          }, {
            "lat": "44.607319",
            "lng": "33.521901",
            "address": "Севастополь, ул. Большая Морская, 15",
            "work_time": [{
              "week_day": "Пн-Вс",
              "hours": "09:00-19:00"
            },
              {
                "week_day": "Перерыв",
                "hours": "13:00-13:30"
              }
            ],
            "type": "salon"
          },
            {
              "lat": "44.944722",
              "lng": "34.095170",
              "address": "Симферополь, пр. Кирова, 5",
              "work_time": [{
                "week_day": "Пн-Пт",
                "hours": "09:00-18:00"
              },
                {
                  "week_day": "Сб",
                  "hours": "09:00-16:00"
                },
                {
                  "week_day": "Вс",
                  "hours": "выходной"
                }
              ],
              "type": "salon"
            },
            {
              "lat": "44.951338",
              "lng": "34.102528",
              "address": "Симферополь, пр. Кирова, 27",
              "work_time": [{
                "week_day": "Пн-Сб",
                "hours": "09:00-18:00"
              },
                {
                  "week_day": "Вс",
                  "hours": "09:00-16:00"
                }
              ],
              "type": "salon"
            },
            {
              "lat": "44.958871",
              "lng": "34.104369",
              "address": "Симферополь, бул. Франко, 24",
              "work_time": [{
                "week_day": "Пн-Чт",
                "hours": "9:00 – 18:00"
              },
                {
                  "week_day": "Пт",
                  "hours": "9:00 – 16:45"
                },
                {
                  "week_day": "Сб-Вс",
                  "hours": "выходной"
                }
              ],
              "type": "salon"
            },
            {
              "lat": "44.958966",
              "lng": "34.089286",
              "address": "г.Симферополь, бульвар Ленина/Гагарина, 1",
              "work_time": [{
                "week_day": "Пн-Пт",
                "hours": "09:00- 19:00"
              },
                {
                  "week_day": "Сб-Вс",
                  "hours": "09:00 - 18:00"
                }
              ],
              "type": "salon"
            },
            {
              "lat": "44.969578",
              "lng": "34.076281",
              "address": "Симферополь, Евпаторийское шоссе 8, ТРК МЕГАНОМ",
              "work_time": [{
                "week_day": "Пн-Вс",
                "hours": "09:00-21:00"
              }],
              "type": "salon"
            },
            {
              "lat": "44.986925",
              "lng": "34.086402",
              "address": "Симферопольул, Киевская, 189, ТРК ЮЖНАЯ ГАЛЛЕРЕЯ",
              "work_time": [{
                "week_day": "Пн-Вс",
                "hours": "09:00-21:00"
              }],
              "type": "salon"
            },
            {
              "lat": "44.497209",
              "lng": "34.170602",
              "address": "Ялта, ул. Московская 1/6",
              "work_time": [{
                "week_day": "Пн-Сб",
                "hours": "09:00-18:00"
              }, {
                "week_day": "Вс",
                "hours": "09:00-16:00"
              }],
              "type": "salon"
            }, {
              "lat": "45.194821",
              "lng": "33.367777",
              "address": "Евпаторияул, Дмитрия Ульянова, 1В",
              "work_time": [{
                "week_day": "Пн-Вс",
                "hours": "09:00-19:00"
              }],
              "type": "salon"
            }, {
              "lat": "45.199051",
              "lng": "33.355668",
              "address": "Евпатория, ул. Фрунзе, 50",
              "work_time": [{
                "week_day": "Пн-Сб",
                "hours": "09:00-18:00"
              }, {
                "week_day": "Вс",
                "hours": "09:00-16:00"
              }],
              "type": "salon"
            }, {
              "lat": "44.674776",
              "lng": "34.399618",
              "address": "Алушта, ул. Симферопольская, 1",
              "work_time": [{
                "week_day": "Пн-Вс",
                "hours": "09:00-19:00"
              }, {
                "week_day": "Перерыв",
                "hours": "14:00-14:30"
              }],
              "type": "salon"
            }, {
              "lat": "45.501984",
              "lng": "32.712780",
              "address": "Черноморское, ул.Димитрова,5",
              "work_time": [{
                "week_day": "Пн-Вс",
                "hours": "08:00-16:00"
              }],
              "type": "salon"
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """


    // Mock JSON reply for the services list.
    const val GET_SERVICES = """
        {
          "data": [{
            "id": 1,
            "name": "ИНТЕРНЕТ+ 5 ГБ",
            "teaser": "5 Гб интернет-трафика на 30 дней",
            "description": "Неограниченная скорость в пределах 5 Гб на 30 дней.",
            "conditions": "Опция «Интернет+ 5 ГБ» открыта для подключения в тарифе ХитВ рамках опции предоставляется 5 ГБ интернет-трафика сроком на 30 дней. Отключение опции происходит автоматически в момент исчерпания квоты 5 Гб либо через 30 дней с момента подключения опции, в зависимости от того, какое событие наступит ранее. В случае активных опций «Интернет+ 3 ГБ» и «Интернет+ 5 ГБ» у абонента одновременно – сначала расходуется квота трафика в рамках опции, которая была подключена ранее.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "80",
            "unit_id": "1",
            "categories": [1],
            "is_connected": false
          }, {
            "id": 2,
            "name": "ИНТЕРНЕТ+ 3 ГБ",
            "teaser": "3 Гб интернет-трафика на 30 дней",
            "description": "Неограниченная скорость в пределах 3 Гб на 30 дней. ",
            "conditions": "Опция «Интернет+ 3 ГБ» открыта для подключения в тарифе Хит. В рамках опции предоставляется 3 ГБ интернет-трафика сроком на 30 дней. Отключение опции происходит автоматически в момент исчерпания квоты 3 Гб либо через 30 дней с момента подключения опции, в зависимости от того, какое событие наступит ранее. В случае активных опций «Интернет+ 3 ГБ» и «Интернет+ 5 ГБ» у абонента одновременно – сначала расходуется квота трафика в рамках опции, которая была подключена ранее.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "50",
            "unit_id": "1",
            "categories": [1],
            "is_connected": true
          }, {
            "id": 6,
            "name": "МОЯ РОССИЯ",
            "teaser": "2 руб./мин. на номера операторов России",
            "description": "Исходящие вызовы на номера операторов России (кроме операторов Р. Крым, г. Севастополь и Краснодарского края) 2 руб./мин.",
            "conditions": "Ежедневная плата —  3 руб.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "15",
            "unit_id": "1",
            "categories": [2],
            "is_connected": false
          }, {
            "id": 7,
            "name": "SMS пакет 30",
            "teaser": "Неудобно говорить? Напиши!",
            "description": "0 рублей за 30 исходящих SMS-сообщений в месяц на Acme Mobile и остальных мобильных операторов России.",
            "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 40 руб.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "40",
            "unit_id": "1",
            "categories": [3],
            "is_connected": true
          }, {
            "id": 7,
            "name": "SMS пакет 60",
            "teaser": "Неудобно говорить? Напиши!",
            "description": "0 рублей за 60 исходящих SMS-сообщений в месяц на Acme Mobile и остальных мобильных операторов России.",
            "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 75 руб.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "75",
            "unit_id": "1",
            "categories": [3],
            "is_connected": false
          }, {
            "id": 8,
            "name": "SMS пакет 100",
            "teaser": "Неудобно говорить? Напиши!",
            "description": "0 рублей за 100 исходящих SMS-сообщений в месяц на Acme Mobile и остальных мобильных операторов России.",
            "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 100 руб.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "100",
            "unit_id": "1",
            "categories": [3],
            "is_connected": false
          }, {
            "id": 9,
            "name": "ОНЛАЙН МЕСЯЦ",
            "teaser": "3,5 Гб интернет-трафика в месяц",
            "description": "Неограниченная скорость в пределах 3,5 Гб в месяц. Безлимитный интернет по трафику.",
            "conditions": "Опция «Онлайн Месяц» открыта для подключения в тарифах Свобода общения и Конструктор. При превышении суммарного объема принятых/переданных данных 3,5 Гб в месяц скорость uplink и downlink снижается до 32 Кбит/сек. Ежемесячная плата (активируется со 2-го мес.)— 150 руб. ",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "150",
            "unit_id": "1",
            "categories": [1],
            "is_connected": true
          }, {
            "id": 10,
            "name": "ОНЛАЙН СВОБОДА",
            "teaser": "50 Мб интернет-трафика в сутки",
            "description": "Неограниченная скорость в пределах 50 Мб в сутки. Безлимитный интернет по трафику.",
            "conditions": "Опция «Онлайн Свобода» открыта для подключения в тарифе Свобода общения. При превышении суммарного объема принятых/переданных данных 50 Мб в сутки скорость uplink и downlink снижается до 32 Кбит/сек. Ежесуточная плата — 3 руб.",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "30",
            "unit_id": "1",
            "categories": [1],
            "is_connected": false
          }, {
            "id": 11,
            "name": "ОНЛАЙН ДЕНЬ",
            "teaser": "10 Мб интернет-трафика в сутки",
            "description": "Неограниченная скорость в пределах 10 Мб в сутки. Безлимитный интернет по трафику.",
            "conditions": "Активация опции происходит ежесуточно в момент начала использования мобильного интернета. Если в течение суток не было факта использования мобильного интернета, списание не происходит. Опция «Онлайн День» открыта для подключения в тарифах Свобода общения (изначально включена в тариф). При превышении суммарного объема принятых/переданных данных 10 Мб в сутки скорость uplink и downlink снижается до 32 Кбит/сек. Стоимость активации опции — 15 руб./сутки ",
            "area": "домашний регион (Р. Крым и г. Севастополь)",
            "price": "0",
            "unit_id": "1",
            "categories": [1],
            "is_connected": true
          }],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Registration check reply whose data holds is_register as the quoted string "true" rather
     * than a JSON boolean, unlike is_verified in IS_EMAIL_VERIFIED. Whether it parses into a
     * Boolean field therefore depends on the JSON library, while a String field must be compared
     * with "true" explicitly. The status reports code 0 and HTTP 200 like the other replies, but
     * its description text differs from the usual success text. Anything that displays
     * status.description shows that different text here.
     */
    const val IS_REGISTER = """
    {
      "data": {
        "is_register": "true"
      },
      "status": {
        "message": "Success",
        "description": "Пользователь не найден!",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Reply to a one-time password request. data holds a single string field, password, inside the
     * standard success envelope. The value is text, not a number, so comparing it with user input
     * must be a string comparison, and case matters in such a comparison.
     */
    const val SEND_OTP_RESPONSE = """
    {
      "data": {
        "password": "6X9tXq"
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Login reply whose data holds a token string and an integer expire. This reply and
     * LOGIN_2_RESPONSE differ only in token ("1" versus "2"), so code that stores the token can
     * tell the two sessions apart while every other field stays equal. expire is below
     * Int.MAX_VALUE (2147483647), so it fits an Int as well as a Long; the same holds for
     * LOGIN_2_RESPONSE.
     */
    const val LOGIN_1_RESPONSE = """
    {
      "data": {
        "token": "1",
        "expire": 299999999
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Same shape as LOGIN_1_RESPONSE with token "2" and the same expire. Returning this reply
     * instead of the first changes only the token. Because the token is a JSON string, "2" stays
     * text and will not equal an integer 2 in a direct comparison.
     */
    const val LOGIN_2_RESPONSE = """
    {
      "data": {
        "token": "2",
        "expire": 299999999
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Onboarding content: a version string "2.0", an integer id, a platform string and three
     * slides, each with an image path, title and body. The first two slides are identical in every
     * field. If slides map to a Kotlin data class, those two compare equal and share a hash code,
     * so any de-duplication or content-keyed lookup sees two distinct slides instead of three.
     * version is a string, so numeric comparison needs parsing first.
     */
    const val ONBOARDING = """
    {
      "data": {
        "version": "2.0",
        "id": 6,
        "platform": "android",
        "slides": [
          {
            "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
            "title": "Заголовок1",
            "body": "Содержимое2"
          }, {
            "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
            "title": "Заголовок1",
            "body": "Содержимое2"
          }, {
            "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
            "title": "Заголовок3",
            "body": "Содержимое3"
          }
        ]
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * One-line spending summary with six service rows plus charges_sum 5 and pay_sum 40. total is
     * the number 0 in the roaming and entertainment rows, a preformatted string in the calls, sms
     * and internet rows, and absent from the service row. The field must therefore be optional and
     * accept both kinds. Every total_sum here is a number, unlike the string total_sum in COSTS.
     * The rows add up: 5 + 0 + 0 + 0 + 0 + 0 = 5, equal to charges_sum. Each color is a #rrggbb
     * hex string, a form android.graphics.Color.parseColor accepts.
     */
    const val STATISTICS = """
                {"data":{"services":[{"total":0,"total_sum":5,"type":"roaming","name":"Роуминг","color":"#ea8ec8"},{"total":"0 ч 0 мин 0 сек","total_sum":0,"type":"calls","name":"Звонки","color":"#7c37b7"},{"total":"0 SMS","total_sum":0,"type":"sms","name":"Сообщения","color":"#159d18"},{"total":"0 Б","total_sum":0,"type":"internet","name":"Интернет","color":"#33bcce"},{"total_sum":0,"type":"service","name":"Услуги","color":"#0077FF"},{"total":0,"total_sum":0,"type":"entertainment","name":"Развлечения","color":"#f0617d"}],"charges_sum":5,"pay_sum":40},"status":{"message":"Success","description":"Успешно","status_code":0,"status_http":200}}
        """

    /**
     * Three recurring-payment records with PascalCase keys, unlike the snake_case keys elsewhere,
     * so model field names must match that casing. All three share the same Id, so collecting them
     * into a map keyed by Id keeps only one. LastTransactionDate (null) and LastTransactionDateIso
     * appear only in the second record. SuccessfulTransactionsNumber and FailedTransactionsNumber
     * are absent from the third, so those fields must be nullable. Dates appear twice: as a
     * "/Date(...)/" string and as an ISO-like local date-time without offset. Amount is fractional
     * (1.02), and MaxPeriods differs per record (8, 1, 11).
     */
    const val PAYMENT_LIST = """
    {
      "data": [{
        "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
        "AccountId": "user@example.com",
        "Description": "Подписка на сервис",
        "Email": "user@example.com",
        "Amount": 1.02,
        "CurrencyCode": 0,
        "Currency": "RUB",
        "RequireConfirmation": false,
        "StartDate": "/Date(1473665268000)/",
        "StartDateIso": "2016-09-12T15:27:48",
        "IntervalCode": 1,
        "Interval": "Month",
        "Period": 1,
        "MaxPeriods": 8,
        "CultureName": "ru",
        "StatusCode": 0,
        "Status": "Active",
        "SuccessfulTransactionsNumber": 0,
        "FailedTransactionsNumber": 0,
        "NextTransactionDate": "/Date(1473665268000)/",
        "NextTransactionDateIso": "2016-09-12T15:27:48"
      },{
        "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
        "AccountId": "user@example.com",
        "Description": "Подписка на сервис",
        "Email": "user@example.com",
        "Amount": 1.02,
        "CurrencyCode": 0,
        "Currency": "RUB",
        "RequireConfirmation": false,
        "StartDate": "/Date(1473665268000)/",
        "StartDateIso": "2016-09-10T15:27:48",
        "IntervalCode": 1,
        "Interval": "Month",
        "Period": 1,
        "MaxPeriods": 1,
        "CultureName": "ru",
        "StatusCode": 0,
        "Status": "Active",
        "SuccessfulTransactionsNumber": 0,
        "FailedTransactionsNumber": 0,
        "LastTransactionDate": null,
        "LastTransactionDateIso": "2016-09-11T15:27:48",
        "NextTransactionDate": "/Date(1473665268000)/",
        "NextTransactionDateIso": "2016-09-12T15:27:48"
      },{
        "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
        "AccountId": "user@example.com",
        "Description": "Подписка на сервис",
        "Email": "user@example.com",
        "Amount": 1.02,
        "CurrencyCode": 0,
        "Currency": "RUB",
        "RequireConfirmation": false,
        "StartDate": "/Date(1473665268000)/",
        "StartDateIso": "2016-09-12T15:27:48",
        "IntervalCode": 1,
        "Interval": "Month",
        "Period": 1,
        "MaxPeriods": 11,
        "CultureName": "ru",
        "StatusCode": 0,
        "Status": "Active",
        "NextTransactionDate": "/Date(1473665268000)/",
        "NextTransactionDateIso": "2016-09-12T15:27:48"
      }
      ],
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Next write-off: data holds writeoff_date as a dd.MM.yyyy string and writeoff_price as a
     * whole number. This date form differs from CHECK_NUMBER (yyyy-MM-dd HH:mm:ss) and COSTS (ISO
     * with offset), so either of their patterns fails on it.
     * DateTimeFormatter.ofPattern("dd.MM.yyyy") parses it into a LocalDate with no time part.
     * writeoff_price has no fraction, so it reads as an Int, and a reader expecting a Double also
     * accepts it.
     */
    const val PAYMENT_DATE_SUM = """
    {
      "data": {
          "writeoff_date": "14.02.2025",
          "writeoff_price": 650
        },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * 3-D Secure reply that skips the data/status envelope: its only member is Model, with
     * PascalCase keys. TransactionId and ReasonCode are integers; CardHolderMessage, PaReq and
     * AcsUrl are strings. Code that reads data or status_code from this body finds neither, so it
     * needs its own model class. In the 3-D Secure flow, PaReq is the value sent to the page at
     * AcsUrl.
     */
    const val POST_3DS = """
    {
        "Model": {
            "TransactionId": 1,
            "ReasonCode": 1,
            "CardHolderMessage": "message",
            "PaReq": "pareq",
            "AcsUrl": "acsurl"
        }
    }
    """

    /**
     * User profile with id, full_name, msisdn, email and is_set_password true. full_name holds
     * surname, given name and patronymic in one string, so splitting on spaces yields three parts
     * for this value. msisdn is a plain digit string with no country prefix or separators, the
     * same form as the msisdn in GET_BEAUTIFUL_NUMBERS.
     */
    const val GET_USER_1_RESPONSE = """
    {
      "data": {
        "id": 2,
        "full_name": "Иванов Иван Иванович",
        "msisdn": "1111111111",
        "email": "",
        "is_set_password": true
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Second profile with the same shape and the same id 2 as GET_USER_1_RESPONSE; only full_name
     * and msisdn differ. Anything that caches or compares users by id treats the two as one user,
     * so a switch between them shows only through msisdn or name. is_set_password is true in both,
     * so neither reply reaches the branch for a user without a password.
     */
    const val GET_USER_2_RESPONSE = """
    {
      "data": {
        "id": 2,
        "full_name": "Петров Петр Петрович",
        "msisdn": "2222222222",
        "email": "",
        "is_set_password": true
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """

    /**
     * Email check reply whose data holds is_verified as a real JSON boolean, unlike the quoted
     * "true" in IS_REGISTER, so it maps directly to a Kotlin Boolean. It uses the standard success
     * envelope and only ever carries true. The not-verified branch of a caller is therefore never
     * driven by this reply.
     */
    const val IS_EMAIL_VERIFIED = """
    {
      "data": {
        "is_verified": true
      },
      "status": {
        "message": "Success",
        "description": "Успешно",
        "status_code": 0,
        "status_http": 200
      }
    }
    """
}
